/*
 * Backs the cinegetic expense table on the "LocInter" page: it builds the column model and widths,
 * derives related cells when a cell is edited, keeps the page's total fields current and validates
 * each row. An edit enters on_update, which fills despesa and unidade from lookup tables,
 * recomputes s_iva and c_iva, then calls calctotals, which writes the three totals and calls
 * CBData.calcInvestimentos. Row operations (delete, copy, move up, clear) run the CBTabela version
 * first and then renumber, retotal or refresh the page through enable_Cinegetica. If the
 * constructor cannot find the page, it returns before setting started and before building any
 * columns.
 */
package fme;

import java.util.Date;
import java.util.Vector;

class CBTabela_LocalInter extends CBTabela
{
	public String getPagina() { return "LocInter"; }
	/**
	 * Set once in the constructor; the other methods here use it without a null check, so they
	 * rely on the page having been found.
	 */
	Frame_LocInter PAG=null;
	
	//***********************************************************************************************************
	CBTabela_LocalInter()
	{
		tag="cinegetic";
		PAG=(Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
		if (PAG==null) return;
		PAG.getJTable_cineget().setName("cinegetic_Tabela");
		PAG.getJScrollPane_cineget().setName("cinegetic_ScrollPane");
		started=true;
		updateUI();
		PAG.getJTable_cineget().addKeyListener(new TableKeyListener(this));
	}
	
	//***********************************************************************************************************
	void updateUI() 
	{ 
		PAG.getJTextField_tot_c_iva().setVisible(PAG.showIVA);
		PAG.jLabel_tot_c_iva.setVisible(PAG.showIVA);
		// showIVA only changes the visibility of t_iva and c_iva below.
		cols=new CHTabColModel[17];

		
		// The column order is fixed: the handler calls below address columns by index, and each
		// character of the getMask string lines up with one of these 17 columns.
		cols[ 0]=new CHTabColModel("n_dossier","<html>Nº no<br>Dossier</html>",true,false,true,null);
		cols[ 1]=new CHTabColModel("n_local","Local",             true ,true ,true ,null);
		cols[ 2]=new CHTabColModel("despesa",null,true ,true ,false ,null);
		cols[ 3]=new CHTabColModel("despesa_d","<html>Rubrica</html>",true ,true ,true ,null);
		cols[ 4]=new CHTabColModel("desc","<html>Descrição</html>",true ,true ,true ,null);
		cols[ 5]=new CHTabColModel("unidade","<html>Unidade<br>Física</html>"             ,true ,false ,true ,null);
		cols[ 6]=new CHTabColModel("qtd","Quantidade",         	 true ,true ,true ,CFLib.VLD_VALOR_0);
		cols[ 7]=new CHTabColModel("valor_unit","<html>Valor Unitário<br>(€)</html>",            	 true ,true ,true ,CFLib.VLD_VALOR_0);
		cols[ 8]=new CHTabColModel("s_iva","<html>Total s/ IVA<br>(€)</html>",             true ,false ,true ,CFLib.VLD_VALOR_0);
		cols[ 9]=new CHTabColModel("t_iva","<html>Taxa IVA<br>(%)</html>",                        true ,true ,PAG.showIVA ,CFLib.VLD_INT);
		cols[10]=new CHTabColModel("c_iva","<html>Total c/ IVA<br>(€)</html>",             true ,false ,PAG.showIVA ,CFLib.VLD_VALOR_0);
		// The val_res column is shown only when the Operacao "cin" value is "0", and the val_res
		// total label and field below use the same test.
		cols[11]=new CHTabColModel("val_res","<html>Valor<br>Residual<br>(€)</html>",true ,true ,CBData.Operacao.getByName("cin").getStringValue().equals("0"),CFLib.VLD_VALOR_0);
		cols[12]=new CHTabColModel("data","<html>Data de<br>Realização<br>(aaaa/mm)</html>",       true ,true ,true ,CFLib.VLD_ANO_MES);
		cols[13]=new CHTabColModel("geo","<html>GEO</html>",      											true ,false ,false ,null  ); cols[13].is_check=true;
		cols[14]=new CHTabColModel("geo_dir","Cartografia [GEO]",										true ,true ,false ,null);
		cols[15]=new CHTabColModel("data2","data",                       true ,true ,false ,CFLib.VLD_ANO_MES);
		cols[16]=new CHTabColModel("nrparcel","N.º P3 PINV",                                                                                                                           true ,true ,true ,null);

		PAG.jLabel_tot_val_res.setVisible(CBData.Operacao.getByName("cin").getStringValue().equals("0"));
		PAG.getJTextField_tot_val_res().setVisible(CBData.Operacao.getByName("cin").getStringValue().equals("0"));
		init_dados(14);

		init_handler(PAG.getJTable_cineget());
		// The set_col_* widths below are fractions of this scroll pane width. Columns 2, 14 and 15
		// get no handler setting.
		handler.width=PAG.getJScrollPane_cineget().getWidth();
		handler.set_col_text(0,0.07,"C");
		handler.set_col_comboF(1,0.065,"C",CTabelas.N_Local ,1,100);
		handler.set_col_comboS(3,0.300,null,CTabelas.despesas ,1,700);
		handler.set_col_text(4,0.300,"C");
		handler.set_col_text(5,0.2,"C");
		handler.set_col_text(6,0.2,"C");
		handler.set_col_text(7,0.2,"C");
		handler.set_col_text(8,0.2,"C");

		// Columns 9 and 10 get a combo and a text renderer only when IVA is shown. Columns 11 to
		// 13 are set up the same way in both branches.
		if( PAG.showIVA ) {
			handler.set_col_comboS(9,0.2,null,CTabelas.Iva ,1,100);
			handler.set_col_text(10,0.2,"C");
			handler.set_col_text(11,0.2,"C");
			handler.set_col_text(12,0.2,"C");
			handler.set_col_check(13,0.05);
		} else {
			handler.set_col_text(11,0.2,"C");
			handler.set_col_text(12,0.2,"C");
			handler.set_col_check(13,0.05);
		}
		handler.set_col_text(16,0.2,"L");
	}
	
	
	
	//***********************************************************************************************************		
	void on_set_geo()
	{
	CBData.on_set_geo(this);
	PAG.enable_Cinegetica();
	}
	
	
	//***********************************************************************************************************		
	boolean on_del_row()
	{
	// geo_dir is read before super.on_del_row removes the row. With no selection (-1) or an index
	// past the last row, it stays "" and that empty value is passed to delete_geo.
	int nRow=handler.j.getSelectedRow();
	int m=handler.j.getRowCount();
	String geo_dir ="";
	if (nRow < m && nRow!=-1) geo_dir=getColValue("geo_dir",nRow);
	if (!super.on_del_row()) return false;
	CBData.delete_geo(geo_dir);
	PAG.enable_Cinegetica();
	calctotals();
	return true;
	}


	//***********************************************************************************************************		
	public void clear()
	{
	CBData.clear_geo(this);
	super.clear(true);
	PAG.enable_Cinegetica();
	calctotals();
	}

	//***********************************************************************************************************		
	boolean on_up_row()
	{
	if (!super.on_up_row()) return false;
	numerar(0);
	return true;
	}


	boolean on_copy_row()
	{
		if (!super.on_copy_row()) return false;
		numerar(0);
		calctotals();
		return true;
	}


	//********************************************************************************************************
	void _populate_n_local(SteppedComboBox cboFiltered,int row)
	{
		// Offers as choices only the LocalInv rows whose n_local is non-blank and whose tipologia
		// is "01", keeping the first row for each n_local. The row's current n_local is passed in
		// as the value to show.
		String n_local = getColValue("n_local", row);
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_local.dCol = 0;
		N_local.cCol = 0;
		if(!CBData.LocalInv.dados.isEmpty()) {
			for(int i=0;i<CBData.LocalInv.dados.size();i++)	{
				if(!CBData.LocalInv.getColValue("n_local",i).equalsIgnoreCase("") && CBData.LocalInv.getColValue("tipologia", i).equals("01") && !locs.contains(CBData.LocalInv.getColValue("n_local",i))) {
					N_local.data_table.add(CBData.LocalInv.dados.elementAt(i));
					locs.add(CBData.LocalInv.getColValue("n_local",i));
				}
			}
		} else {
			// With no LocalInv rows, the choice table is replaced by an empty vector, so the combo
			// is populated with no options.
			N_local.data_table=new Vector<String[]>();
		}
		N_local._populateComboBox(cboFiltered,n_local);
	}

	//************************************************************************************************************
	void on_update(String colname,int nRow,String v)
	{
		if (colname.equals("despesa_d"))
		{
			// Maps the chosen description (column 1) to its code (column 0). That code's unit code
			// (column 2) is then turned into the unit text for the unidade cell.
			String desp=CTabelas.despesas.lookup(1,v,0);
			setColValue("despesa",nRow,desp);

			String desp_un=CTabelas.despesas.lookup(0,desp,2);
			String un = CTabelas.unidades.lookup(0,desp_un,1);
			setColValue("unidade",nRow,un);

		}
		if (colname.equals("geo_dir"))
		{
			// geo acts as a flag: "1" when a cartography path is set, "" when it is cleared.
			setColValue("geo",nRow,(v.length() == 0 ? "" : "1")  ) ;
		}
		if (colname.equals("val_res")) {
			calctotals();
		}
		if (colname.equals("qtd")) {
			double q = _lib.to_double(getColValue(colname,nRow));
			String un = CTabelas.unidades.lookup(1, getColValue("unidade",nRow), 0);

			// The unit text is mapped back to its code. Units "02" and "05" take whole quantities,
			// so 2.6 is stored as 3, while a zero quantity is left as it is.
			if(q!=0 && (un.equals("02") || un.equals("05"))) {
				setColValue(colname,nRow,_lib.to_string(Math.round(q)));
			}
		}

		// coluna 12:data 6:qtd 7:valor_unit 9:t_iva
		if (colname.equals("qtd")|| colname.equals("valor_unit") || colname.equals("t_iva"))
		{
			String qt = getColValue("qtd",nRow);
			String valor_u = getColValue("valor_unit",nRow);
			double qtd =0;
			double val_u = 0;
			if ((qt).length()>0){qtd =Double.parseDouble(qt);}
			if ((valor_u).length()>0){val_u  =Double.parseDouble(valor_u);}

			// For example, qtd 3 and valor_unit 10 give s_iva 30.
			double val_s_iva = qtd * val_u;
			// s_iva follows the product; a zero product empties it.
			setColValue("s_iva",nRow,val_s_iva != 0 ? String.valueOf(val_s_iva) : "");

			String valComIva = "";
			String taxa_iva = getColValue("t_iva",nRow);
			// With no IVA rate, c_iva is cleared rather than set equal to s_iva.
			if(taxa_iva.length() == 0) {
				valComIva = "";
			} else {
				double valor = 0, taxa = 0;
				if(!getColValue("s_iva",nRow).equals("")) valor = Double.parseDouble(getColValue("s_iva",nRow));
				if(!getColValue("t_iva",nRow).equals("")) taxa = Double.parseDouble(taxa_iva) / 100;

				double rata = 0;
				// Under regime "2", only the non-deductible share of IVA is added. For example,
				// s_iva 100, rate 23 and pro_rata 40 give 100 × (1 + 0.23 × 0.6) = 113.8.
				if(CBData.RegimeIva.getByName("regime_iva").v.equals("2")) {
					rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100;
				}

				valComIva = _lib.to_string( _lib.round( valor * (1 + taxa * (1 - rata)) ) );
			}
			setColValue("c_iva",nRow,valComIva);
			calctotals();
		}


		// A change to data does not change the row amounts, but it does change which year the
		// investment falls in, so investments are recalculated for it as well.
		if (colname.equals("qtd")|| colname.equals("valor_unit") || colname.equals("t_iva") || colname.equals("data"))
		{
			CBData.calcInvestimentos();
		}

		// These run after every edit, whatever the column.
		CBData.numerarMult(0);
		PAG.enable_Cinegetica();
		handler.j.repaint();

	}

	/**********************************************************************************************/
	void calcDif(double old_s_iva,double old_c_iva,int nRow)
	{
		double dif = 0;

		// The amount compared is c_iva when IVA is shown and s_iva otherwise. For example, an old
		// value of 100 and a new value of 150 pass 50 on to financ. When the old value is 0, the
		// full new value is passed.
		double prev = (PAG.showIVA ? old_c_iva : old_s_iva);
		if(prev != 0) {
			dif = (PAG.showIVA ? _lib.to_double(getColValue("c_iva",nRow)) - old_c_iva : _lib.to_double(getColValue("s_iva",nRow)) - old_s_iva);
		} else {
			dif = (PAG.showIVA ? _lib.to_double(getColValue("c_iva",nRow)) : _lib.to_double(getColValue("s_iva",nRow)));
		}

		String [] parts = null;
		String ano = "";
		// data is in "aaaa/mm" form, so the text before the "/" is the year. With no date, nothing
		// is sent to financ.
		if(!getColValue("data",nRow).equals("")) {
			parts = getColValue("data",nRow).split("/");
			ano = parts[0];
		}

		if(!ano.equals("")) {
			CBData.financ.calcInvestimentos(dif,_lib.to_double(ano));
		}
	}

	/**********************************************************************************************/
	public double getTotal() 
	{		
		// Reads the s_iva total field as last written by calctotals, so the result excludes IVA
		// even when IVA is shown.
		return _lib.to_double(PAG.getJTextField_tot_s_iva().getText());
	}
	
	public double getInvestimento(int nRow)
	{
		return (PAG.showIVA ? _lib.to_double(getColValue("c_iva",nRow)) : _lib.to_double(getColValue("s_iva",nRow)));
	}

	/**********************************************************************************************/
	private void calctotals() {
		// Blank cells are skipped instead of parsed. Each sum is rounded to two decimals before
		// being written to its field.
		double invTotal = 0, invCiva = 0, valRes = 0;

		for(int i = 0; i < dados.size(); i++) {
			if(!getColValue("s_iva", i).equals(""))invTotal += Double.parseDouble(getColValue("s_iva", i));
			if(!getColValue("c_iva", i).equals(""))invCiva += Double.parseDouble(getColValue("c_iva", i));
			if(!getColValue("val_res", i).equals(""))valRes += Double.parseDouble(getColValue("val_res", i));
		}

		PAG.getJTextField_tot_s_iva().setText(String.valueOf(_lib.round(invTotal,2)));
		PAG.getJTextField_tot_c_iva().setText(String.valueOf(_lib.round(invCiva,2)));
		PAG.getJTextField_tot_val_res().setText(String.valueOf(_lib.round(valRes,2)));

		CBData.calcInvestimentos();
	}

	/**********************************************************************************************/
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		int i;
		// Commits any cell being edited so that its value is included in validation.
		handler.stop_editing();

		if (err_list==null) err_list=new CHValid_Grp(this,"Gestão Cinegética");
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("cin","Lista vazia"));

		for(i=0;i<dados.size();i++) {
			if(rowEmpty(i)) continue;

			// Rows left blank by rowEmpty are skipped, so empty trailing rows do not produce
			// "incomplete" messages.
			String mask = getMask(i);
			String un = CTabelas.unidades.lookup(1, getColValue("unidade",i), 0);
			// Unit "07" needs a free-text description of the expense type and unit, which is also
			// why getMask marks desc as required for it.
			if(un.equals("07") && getColValue("desc",i).equals("")) {
				err_list.add_msg(new CHValid_Msg("desc",'W',"Linha "+(i+1)+": Indicar o tipo e unidade da despesa no campo Descrição"));
			}
			
			TabError[] e =isIncompletAll(i,mask);
			for (int ii=0;e != null && ii < e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
			
			Date di, df, d = null;
		
			di = CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
			df = CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
			
			if(!getColValue("data",i).equals("")) {
				String [] s = getColValue("data",i).split("/");
				// "aaaa/mm" becomes "aaaa-mm-01", so each row date is compared as the first day of
				// its month against the investment start and end dates.
				d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
			}

			if(di != null && d != null && d.before(di)) 
				err_list.add_msg(new CHValid_Msg("data1",'W',"Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
			if(df != null && d != null && df.before(d)) 
				err_list.add_msg(new CHValid_Msg("data2",'W',"Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));

			
			// A non-empty nrparcel must be exactly 13 digits and start with 9. For example,
			// 9123456789012 passes and 8123456789012 is flagged.
			if (!getColValue("nrparcel",i).isEmpty() && !getColValue("nrparcel",i).matches("9\\d{12}"))
				err_list.add_msg(new CHValid_Msg("nrparcel",'E',"Linha "+(i+1)+": Formato de N.º P3 PINV incorrecto, deve ter 13 dígitos ou 13 dígitos e o primeiro deve ser 9"));   

		}

		return err_list;
	}

	private boolean rowEmpty(int i)
	{
		// A row counts as empty when these four input cells are blank, even if other cells such as
		// desc or data hold values.
		if (	getColValue("despesa_d",i).equals("") && 
				getColValue("qtd",i).equals("") &&
				getColValue("valor_unit",i).equals("") && 
				getColValue("t_iva",i).equals("")) return true;
		return false;
	}
	
	private boolean needGeo(int nRow)
	{
		// These despesa codes select the geo ending of the mask in getMask.
		if(		getColValue("despesa",nRow).equals("01") ||
				getColValue("despesa",nRow).equals("06") ||
				getColValue("despesa",nRow).equals("07") ||
				getColValue("despesa",nRow).equals("08") ||
				getColValue("despesa",nRow).equals("09") ||
				getColValue("despesa",nRow).equals("10") ||
				getColValue("despesa",nRow).equals("12") || 
				getColValue("despesa",nRow).equals("14") ||
				getColValue("despesa",nRow).equals("15") ||
				getColValue("despesa",nRow).equals("16")   ) return true;
		return false;
	}
	
	//****************************************************************************************************************************************************************************
	
	private String getMask(int nRow)
	{
	// Each character matches one column, with R marking a required cell: the R's fall on n_local,
	// despesa_d, qtd, valor_unit and data, on desc for unit "07", and on the last column
	// (nrparcel) when needGeo holds. That makes 4+1+4+2+2+4 = 17 characters, one per column.
	StringBuffer mask=new StringBuffer("-R-R");
	String un = CTabelas.unidades.lookup(1, getColValue("unidade",nRow), 0);
	if (un.equals("07")) mask.append("R"); else mask.append("-");
	mask.append("-RR-");
	mask.append("--");

	mask.append("-R");
	if (needGeo(nRow)) mask.append("---R"); else mask.append("----");
	return mask.toString();
	}

	
	
}
