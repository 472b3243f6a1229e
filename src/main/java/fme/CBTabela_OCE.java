/*
 * Manages the "other eligible expenses" investment table on the LocInter page. It builds the
 * column layout, keeps each row's VAT-inclusive total and the page totals current, checks dates
 * and codes as cells are edited, and validates complete rows. The constructor links to the page
 * and calls updateUI, which rebuilds the column models and reruns calcTotal whenever the IVA
 * setting changes. Cell edits enter through on_update, which recalculates the row, refreshes the
 * totals through calctotals and then triggers CBData.calcInvestimentos and row renumbering. Row
 * deletion and table clearing also remove the cartography files linked to the rows.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

///////////////////////////////////////////////////////////////////////////////
// Tabelas de Investimentos
///////////////////////////////////////////////////////////////////////////////

class CBTabela_OCE extends CBTabela
{
  @Override
public String getPagina() {return "LocInter";}

  /**
   * Set once by the constructor and used by nearly every method, so the page must exist before any
   * of them runs.
   */
  Frame_LocInter  PAG = null;

  // Flags
  boolean  showIVA;

  CBTabela_OCE()
  {
    tag = "OCE";
    // If the page is not registered yet, the constructor returns here with started false, so a
    // later updateUI only toggles nothing and builds no columns.
    PAG = (Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
    if ( PAG == null ) return;
    
    // Linka os componentes
    PAG.getJTable_OCE().setName("OCE_Tabela");
    PAG.getJScrollPane_OCE().setName("OCE_ScrollPane");
    showIVA = PAG.showIVA;
    
    // started must be true before updateUI, or updateUI returns right after setting label
    // visibility and no column models are built.
    started = true;
    updateUI();
    PAG.getJTable_OCE().addKeyListener(new TableKeyListener(this));
    init_dados(12);
  }

    public void updateUI()
  {
    // The VAT-inclusive total field follows showIVA even before the table is started.
    PAG.getJTextField_OCE_tot_c_iva().setVisible(PAG.showIVA);
    PAG.jLabel_OCE_tot_c_iva.setVisible(PAG.showIVA);
    if (! started) return;

    showIVA = PAG.showIVA;
    // Colunas
    cols = new CHTabColModel[13];
    cols[ 0] = new CHTabColModel("dossier"   ,"Nº Dossier"   ,true, false, true, null);
    cols[ 1] = new CHTabColModel("n_local"      ,"Local"      ,true,  true,false, null);
    cols[ 2] = new CHTabColModel("despesas"  ,"Despesas_d" ,true,  false,false, null);
    cols[ 3] = new CHTabColModel("despesas_d","Rubrica"      ,true, true, true, null);
    cols[ 4] = new CHTabColModel("descricao" ,"Descrição"  ,true, true, true, null);
    cols[ 5] = new CHTabColModel("total_siva","Total S/IVA", true,  true, true, CFLib.VLD_VALOR);
    cols[ 6] = new CHTabColModel("taxa_iva"  ,"Taxa IVA",    true,  true, showIVA, CFLib.VLD_PERC);
    cols[ 7] = new CHTabColModel("total_civa"  ,"Total C/IVA", true,  false, showIVA, CFLib.VLD_VALOR);
    cols[ 8] = new CHTabColModel("val_res"  ,"<html>Valor<br>Residual<br>(\u20ac)</html>", true,  true, true, CFLib.VLD_VALOR_0);
    cols[ 9] = new CHTabColModel("geo"       ,"GEO",           true,  false, false, null);
    cols[ 9].is_check = true;
    cols[10] = new CHTabColModel("geo_dir"   ,"Cartografia [GEO]" ,true,  true, false, null);
    cols[11] = new CHTabColModel("data"   ,"<html>Data de<br>Realização<br>(aaaa/mm)</html>"  ,true,  true, true, CFLib.VLD_ANO_MES);
    cols[12] = new CHTabColModel("nrparcel"   ,"N.º P3 PINV"  ,true,  true, true, null);

    // The handler is re-created on each call, so every column width and editor must be set again
    // after it.
    init_handler(PAG.getJTable_OCE());
  
    // Resize columns
    handler.width = PAG.getJScrollPane_OCE().getWidth();
    handler.set_col_text   ( 0,0.10,"C");
    handler.set_col_text   ( 1,0.10,"C");
    handler.set_col_comboS ( 3,0.50, null, CTabelas.Despesas, 1, 300);
    handler.set_col_text   ( 4,0.30,"C");
    handler.set_col_text   ( 5,0.24,"C");
    // The VAT rate combo and the VAT-inclusive total column are set up only when VAT is shown;
    // columns 2 and 10 get no width in either branch.
    if (showIVA)
    {
      handler.set_col_comboS ( 6,0.20,null, CTabelas.Iva, 1, 100);
      handler.set_col_text   ( 7,0.237,"C");
      handler.set_col_text   ( 8,0.20,"C");
      handler.set_col_check  ( 9,0.05);
      handler.set_col_text   (11,0.15,"C");
      handler.set_col_text   (12,0.20,"L");
    }
    else
    {
      handler.set_col_text   ( 8,0.20,"C");
      handler.set_col_check ( 9,0.05);
      handler.set_col_text ( 11,0.15,"C");
      handler.set_col_text ( 12,0.20,"L");
    }
    calcTotal();
  }

  void on_set_geo() { CBData.on_set_geo(this); PAG.enable_OCE_GEO();}

public void calcTotal()
  {
    // Recomputes total_civa for every non-empty row without rounding. When VAT is off or
    // total_siva is empty, total_civa simply copies total_siva.
    if ( isEmpty())
      return;
    // Totais
    for (int i = 0; i < dados.size(); i++)
    {
      if (isRowEmpty(i))
        continue;

      String val = getColValue("total_siva",i);
      if(val.equals(""))
      {
        setColValue("total_civa",i,val);
      }
      else if(! (showIVA))
      {
        setColValue("total_civa",i,val);
      }
      else
      {
        double perc, rata = 0;
        
        if (getColValue("taxa_iva",i).equals(""))
          perc = 0;
        else 
          perc = ( (double)Integer.parseInt(getColValue("taxa_iva",i)) / 100);
        
        // Under regime "2" only the non-deductible share of VAT is added. For example, 1000 at 23%
        // with pro_rata 40 gives 1000*(1+0.23*0.6)=1138.
        if ( CBData.RegimeIva.getByName("regime_iva").v.equals("2") )
          rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100;

        perc = _lib.to_double(val) * (1+ perc * (1 - rata));
        setColValue("total_civa",i,String.valueOf(perc));  
      }
    }
  }

  @Override
boolean on_del_row()
  {
    // Caminho da cartografia a apagar
    int n = handler.j.getSelectedRow();
    int m = handler.j.getRowCount();
    // The cartography path is read before super.on_del_row removes the row, because the index no
    // longer points at the same row afterwards; -1 means no row is selected.
    String geo_dir =  (n < m) && (n != -1) ?
                          getColValue("geo_dir",n) : "";
    // remover
    if (! super.on_del_row()) return false;
    // apagar o ficheiro se necessario
    CBData.delete_geo(geo_dir);
    PAG.enable_OCE_GEO();
    calctotals();
    return true;
  }
    
  @Override
public void clear()
  {
    // Remover os ficheiros de cartografia associados
    CBData.clear_geo(this);
    // Actualizar a tabela
    super.clear(true);
    PAG.enable_OCE_GEO();
    calctotals();
  }
    
  @Override
boolean on_up_row()
  {
    if (! super.on_up_row()) return false;
    return true;
  }
    
  @Override
boolean on_copy_row()
  {
    if ( ! super.on_copy_row()) return false;
    calctotals();

    return true;
  }

  @Override
void on_update(String colname, int nRow, String value)
  {
    // Checks the entered year/month against the operation start and end dates. An out-of-range or
    // premature date is reported and the cell is emptied.
    if (colname.equals("data")&&(!isEmpty())&&(!value.equalsIgnoreCase("")))
    {   
        DateFormat data= new SimpleDateFormat("yyyy/MM");
        Date dt= new Date();

        try {
                dt = data.parse(getColValue(colname,nRow));
        } catch (ParseException e) {
                e.printStackTrace();
        }
        
        // When either operation date is missing or unparsable, the date cannot be checked, so it
        // is rejected outright.
        if( (CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v) != null) && (CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v) != null) )
        {
            if(dt.before(CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v)))
            {
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior à Data de Início de Operação.", "Erro",  JOptionPane.ERROR_MESSAGE);                
                setColValue(colname,nRow,"");
            }
            if(dt.after(CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v)))
            {
                JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior à Data de Termo de Operação.", "Erro",  JOptionPane.ERROR_MESSAGE);                
                setColValue(colname,nRow,"");
            }        
        }    
        else
        {
                JOptionPane.showMessageDialog(null, "Preencher em primeiro as Datas de Início e Termo de Operação", "Erro",  JOptionPane.ERROR_MESSAGE); 
                setColValue(colname,nRow,"");
        }
            
    }
        
    // Geo / Data
    if (colname.equals("geo"))
      if (getColValue(colname,nRow).equals("")) setColValue("geo_dir",nRow,"");

    // Update Total c/IVA
    if ((colname.equals("total_siva"))||(colname.equals("taxa_iva")))
    {
        String valComIva = "";
        
        String taxa_iva = getColValue("taxa_iva", nRow);
        // With no VAT rate, total_civa is left empty rather than equal to total_siva, unlike
        // calcTotal. Otherwise the same pro-rata formula is used, rounded through _lib.round.
        if(taxa_iva.length() == 0)
        {
          valComIva = "";
        }
        else
        {
          double valor = 0;
          double taxa = 0;

          if( !(getColValue("total_siva", nRow).equals(""))  )
                { valor =  Double.parseDouble(getColValue("total_siva", nRow)); }
          if( !(getColValue("taxa_iva", nRow).equals(""))  )
                { taxa =  Double.parseDouble(taxa_iva)/100; }
          
          double rata = 0;
          if ( CBData.RegimeIva.getByName("regime_iva").v.equals("2") )
              rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble() / 100;

          valComIva = _lib.to_string(_lib.round(valor * (1+ taxa * (1 - rata)) ));
          
        }
        setColValue("total_civa", nRow, valComIva);

    }
    
    if (colname.equals("data")) { CBData.calcInvestimentos(); }
    
    // Amount edits refresh the page totals; calctotals itself calls calcTotal and
    // calcInvestimentos again.
    if ((colname.equals("total_siva"))||(colname.equals("taxa_iva")) || (colname.equals("val_res")) )
    { calctotals();
      CBData.calcInvestimentos();
    }
    
    // A VAT-inclusive total is not kept without a base amount.
    if ((colname.equals("total_civa"))&&(getColValue("total_siva", nRow).length() == 0))
        setColValue("total_civa", nRow, "");
    
    if (colname.equals("despesas_d"))
    {
      // Actualizar o codigo da despesa
      String p = CTabelas.Despesas.lookup(1, value, 0);
      setColValue("despesas",nRow,p);
      if (p.equals("02")) PAG.getJButton_OCE_GEO().setEnabled(true);
      else if (p.equals("01")) PAG.getJButton_OCE_GEO().setEnabled(false);
    }
    
    // Keeps the GEO flag in step with the path: any non-empty path sets "1".
    if (colname.equals("geo_dir"))
      setColValue("geo",nRow,(value.length() == 0) ? "" : "1");

    // Renumerar as linhas dos Investimentos
    CBData.numerarMult(0);

    handler.j.repaint();
  }

  @Override
public double getInvestimento(int nRow)
  {
    // The value reported as this row's investment depends on whether VAT is shown.
    return (PAG.showIVA) ? _lib.to_double(getColValue("total_civa",nRow)) : _lib.to_double(getColValue("total_siva",nRow));
  }
  
  /**
   * Runs calcTotal first so the summed total_civa values are current, then writes the three column
   * sums rounded to 2 decimals into the page fields.
   */
  private void calctotals()
  {
    calcTotal();
    // Actualizar o Total
    double invTotal = 0;
    double invCiva = 0;
    double valRes = 0;
    
    for (int i = 0; i < dados.size(); i++)
    {
      if(!(getColValue("total_siva",i).equals("")))
      { invTotal += Double.parseDouble(getColValue("total_siva", i)); }
      
      if(!(getColValue("total_civa",i).equals("")))
      { invCiva += Double.parseDouble(getColValue("total_civa", i)); }
      
      if(!(getColValue("val_res",i).equals("")))
      { valRes += Double.parseDouble(getColValue("val_res", i)); }
    }
    
    PAG.getJTextField_OCE_tot_s_iva().setText(String.valueOf(_lib.round(invTotal, 2)));
    PAG.getJTextField_OCE_tot_c_iva().setText(String.valueOf(_lib.round(invCiva, 2)));
    PAG.getJTextField_OCE_tot_val_res().setText(String.valueOf(_lib.round(valRes, 2)));
    // Actualizar investimento
    CBData.calcInvestimentos();
  }

  
CHValid_Grp validar(CHValid_Grp err_list)
  {
    // Commits any cell still being edited so its value is included in the checks.
    handler.stop_editing();

    if ( err_list == null )
      err_list = new CHValid_Grp (this,
                                  "Caracterização das Intervenções - Outras despesas elegíveis");

    // Validar
    TabError [] e;
    boolean nodata = false;
    for (int i = 0; i < dados.size(); i++)
    {
      String mask = getMask(i);
      // Required columns come from the row's mask, so the required set depends on the row's
      // expense code.
      e = isIncompletAll(i,mask);
      for (int ii = 0; e != null && ii < e.length; ii++)
        err_list.add_msg(new CHValid_Msg("incomplet",
                    e[ii].msg("Linha %L incompleta: %T - %o"),
                    e[ii].row,
                    e[ii].col));
      // Data de início do investimento (3 meses antes para despesas "01")
             Date di = CFType_Data.parse_date(CBData.Operacao.getByName("initInv").v);
                // For code "01" the allowed start moves back three months. initInv 2020-02 gives
                // month -1, which wraps to 2019-11-01.
                if (getColValue("despesas",i).equals("01"))
                {
                    String[] data = CBData.Operacao.getByName("initInv").v.split("-");
                    // An initInv value without a "-" cannot be split, so the row gets no shifted
                    // start and one warning is added after the loop.
                    if (data.length > 1)
                    {
                        double ano = _lib.to_double(data[0]);
                        double mes = _lib.to_double(data[1]);
                        mes -=3;
                        if(mes<=0){
                            ano-=1;
                            mes+=12;
                        }
                        di = CFType_Data.parse_date(_lib.to_string(ano)+"-"+_lib.to_string(mes)+"-01"); 
                    } else nodata=true;
                }

      Date df = CFType_Data.parse_date(CBData.Operacao.getByName("endInv").v);
      
      Date d = null;

      if (!getColValue("data",i).equals(""))
      {
        // The yyyy/MM cell is turned into the first day of that month so it compares with the
        // operation dates.
        String[] s = getColValue("data",i).split("/");
        d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
      }

      // An empty value passes; otherwise the number must be exactly 13 digits starting with 9.
      if((!getColValue("nrparcel",i).isEmpty()) && !(getColValue("nrparcel",i).matches("9\\d{12}")))
            err_list.add_msg(new CHValid_Msg("nrparcel",'E',"Linha " + (i+1) + ": Formato de N.º P3 PINV incorrecto, deve ter 13 dígitos e o primeiro de deve ser 9"));
      // nodata comes from a "01" row, and initInv is the same for every row, so only "01" rows skip.
      if(!nodata || !getColValue("despesas",i).equals("01"))
      {
      if (di != null && d != null && d.before(di))
            err_list.add_msg(new CHValid_Msg("data1",'E',"Linha " + (i+1) + ": Data de realização anterior à de inicio do investimento"));
      
      if (df != null && d != null && df.before(d))
            err_list.add_msg(new CHValid_Msg("data2",'E',"Linha " + (i+1) + ": Data de realização posterior à de conclusão do investimento"));
      }
    }
    if(nodata)
      err_list.add_msg(new CHValid_Msg("",'W',"Data de ínicio do investimento não definida"));
      return err_list;
  }

  private String getMask(int nRow)
  {
    // Builds one character per column from column 0 onward, where "R" marks a required cell and
    // "-" an optional one. nrparcel gets no character.
    StringBuffer mask = new StringBuffer("---");//Dossier|Local|Despesas
    mask.append("R");//Rubrica
    // The description is required only for expense code "02".
    mask.append(getColValue("despesas",nRow).equals("02") ? "R" : "-");//Descrição
    mask.append("R");//Total s/Iva
    // With VAT shown only the rate is required; the residual value is never required.
    mask.append(PAG.showIVA ? "R--" : "---");//taxa_iva,Total c/Iva,Valor residual
    mask.append("-");//Geo
    mask.append("-R");//Cartografia,Data
    return mask.toString();
  }
}
