/*
 * Builds a read-only two-column table of investment per year. calcInvestimentos adds a value to
 * the row of its year, or appends a new row, and the caller sorts the rows and refreshes the
 * table.
 */
package fme;

// Investment per year, from the dates of the investment rows (CBData.calcInvestimentos).
class CBTabela_Financ extends CBTabela
{
	CBTabela_Financ()
	{
		tag="financ";
		Frame_Financ PAG=(Frame_Financ)fmeFrame.Paginas.getPage("Financ");
		if (PAG==null) return;
		started=true;
		cols=new CHTabColModel[2];
		cols[0]=new CHTabColModel("ano","Ano",true,false,true,null);
		cols[1]=new CHTabColModel("valor","Investimento (€)",true,false,true,null);
		init_handler(PAG.jTable_Financ);
		handler.width=398;
		handler.set_col_text(0,0.4,"C");
		handler.set_col_text(1,0.6,"R");
	}

	// Adds valor to year ano.
	void calcInvestimentos(double valor,double ano)
	{
		// The year is turned into text by the same to_string that writes the ano cells, so equal
		// years compare equal.
		String a=_lib.to_string(ano);
		for (int i=0;i<dados.size();i++)
			if (getColValue("ano",i).equals(a))
			{
				setColValue("valor",i,_lib.to_string(_lib.round(_lib.to_double(getColValue("valor",i))+valor)));
				return;
			}
		dados.add(new String[]{a,_lib.to_string(_lib.round(valor))});
	}
}
