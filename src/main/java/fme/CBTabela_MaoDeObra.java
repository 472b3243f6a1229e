/*
 * Backs a one-row labour table on the page named by pag, with numeric columns laid out per year:
 * num_p, one num_k column per year headed by that year, then num_c. The constructor sets a
 * ten-year range, and on_update_limites rebuilds the columns and widths for any later range.
 * validar requires a positive value in each year column for which Variacoes_1 reports a labour
 * cost.
 */
package fme;

class CBTabela_MaoDeObra extends CBTabela
{
	public String getPagina() { return pag; }

	Frame_Variacoes_1 PAG=null;
	String pag=null;
	/**
	 * Stays -1 until on_update_limites runs, and validar uses it to find the year columns.
	 */
	int n_anos = -1;
	
	CBTabela_MaoDeObra(String pag,String tag)
	{
		this.pag = pag;
		this.tag =tag;
		PAG=(Frame_Variacoes_1)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		started=true;
		PAG.getJTable_MaoDeObra().addKeyListener(new TableKeyListener(this));
		
		int ano_inicial = CFLib.VLD_ANO_CAND.ano_inicial;
		// The range spans ten years, for example 2020 to 2029.
		int ano_final = ano_inicial + 10 - 1;		
		on_update_limites(ano_inicial , ano_final);
		init_dados(1);
		// Together with on_add_row, this keeps the table at a single row.
		maxRows=1;
	}
	
	void on_update_limites(int ano_inicial,int ano_final)
	{
		// Does nothing if the page was not found.
		if (!started) return;
		
		n_anos = ano_final - ano_inicial + 1;
		int dif_anos = ano_final-ano_inicial;
		// The columns are num_p, one num_n per year (num_1 up to num_n_anos), then num_c. That is
		// n_anos + 2 entries.
		cols=new CHTabColModel[1+dif_anos+2];
		cols[0]=new CHTabColModel("num_p","Pré<br>Operação",true,true,true,CFLib.VLD_NUM_0);
		int c=1;
		int n=1;
		int ano;
		for (ano=ano_inicial;ano<=ano_final;ano++)
		{
			cols[c++]=new CHTabColModel("num_"+n,Integer.toString(ano),true,true,true,CFLib.VLD_NUM_0);
			n++;
		}
		cols[c++]=new CHTabColModel("num_c","Ano<br>Cruzeiro",true,true,true,CFLib.VLD_NUM_0);
		ano++;
		for (;ano<=ano_inicial+dif_anos;ano++)
		{
			cols[c++]=new CHTabColModel("num_"+n,null,false,false,false,null);
			n++;
		}
		
		init_handler(PAG.getJTable_MaoDeObra());
		// Each column below gets 0.1111 of this width.
		handler.width=PAG.getJScrollPane_MaoDeObra().getWidth()-1;
		handler.set_col_text(0,0.1111,"R");
		c=1;
		for (ano=ano_inicial;ano<=ano_final;ano++) handler.set_col_text(c++,0.1111,"R");	
		handler.set_col_text(c++,0.1111,"R");
	}
	

	// ********************************************************************************************************************	
	void on_update(String colname,int nRow,String v)
	{
	}	
	
	
	// ********************************************************************************************************************
	boolean on_add_row()
	{
	// A row can be added only while the table is empty.
	if (dados.size()==0) return super.on_add_row();	
	else return false;
	}
	
	
	/**********************************************************************************************/
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.stop_editing();
		if (err_list==null) err_list=new CHValid_Grp(this,"Mão de Obra Utilizada");

		if (isEmpty()) err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));
		else
		{
			int[] mi=getVarIndex(n_anos,"num_");
			String row[]=dados.elementAt(0);

			for (int j=0;j<mi.length;j++)
				if(CBData.Variacoes_1.getMaoObra(cols[mi[j]].col_name).length() > 0) {
					if (row[mi[j]].length() == 0) {
						err_list.add_msg(new CHValid_Msg(new TabError(0,mi[j],this)));
					} else {
						if(_lib.to_double(row[mi[j]]) == 0) {
							err_list.add_msg(new CHValid_Msg(new TabError(0,mi[j],this,"Linha %L: %T - Este valor tem de ser superior a zero porque foram indicados custos de mão-de-obra correspondentes a este período.")));
						}
					}
				}
		}


		return err_list;
	}	
	
	
	
	
	
	
}
