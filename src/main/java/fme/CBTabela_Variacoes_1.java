/*
 * Rebuilds the columns on every change of the year range: a pre-operation column, one column per
 * year, then a cruise-year column. Every column takes an empty value or a non-negative decimal.
 */
package fme;

// Labour costs (€), one row under the year columns of CBTabela_MaoDeObra.
class CBTabela_Variacoes_1 extends CBTabela
{
	public String getPagina() { return "Variacoes_1"; }

	Frame_Variacoes_1 PAG=null;

	CBTabela_Variacoes_1()
	{
		tag="Variacoes_1";
		PAG=(Frame_Variacoes_1)fmeFrame.Paginas.getPage("Variacoes_1");
		if (PAG==null) return;
		started=true;
		// Starts on the first year of the candidacy-year validator.
		on_update_limites(CFLib.VLD_ANO_CAND.ano_inicial,CFLib.VLD_ANO_CAND.ano_inicial+9);
		init_dados(1);
		maxRows=1;
	}

	void on_update_limites(int ano_inicial,int ano_final)
	{
		// For example, 2014 to 2023 gives n=10: twelve columns, with num_1 titled 2014 through
		// num_10 titled 2023.
		int n=ano_final-ano_inicial+1;
		cols=new CHTabColModel[n+2];
		cols[0]=new CHTabColModel("num_p","Pré<br>Operação",true,true,true,CFLib.VLD_VALOR_0);
		for (int i=1;i<=n;i++) cols[i]=new CHTabColModel("num_"+i,Integer.toString(ano_inicial+i-1),true,true,true,CFLib.VLD_VALOR_0);
		cols[n+1]=new CHTabColModel("num_c","Ano<br>Cruzeiro",true,true,true,CFLib.VLD_VALOR_0);

		// A new handler is needed because its visible-column map is built from cols.
		init_handler(PAG.getJTable_Variacoes_1());
		handler.width=PAG.getJScrollPane_Variacoes_1().getWidth()-1;
		for (int c=0;c<cols.length;c++) handler.set_col_text(c,0.1111,"R");
	}

	String getMaoObra(String col_name) { return getColValue(col_name,0); }
}
