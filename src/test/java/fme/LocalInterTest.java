/*
 * Checks the cinegetic-management table. It covers totals and column visibility under the VAT
 * regime, and the location list taken from the investment locations. It also covers rounding to
 * whole units and the numbering shared with the other-expenses table. Further cases are yearly
 * investment totals, validation messages, and deletion of a row's geo file on delete and on
 * limpar.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JComboBox;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocalInterTest extends FormTest
{
   Frame_LocInter pag() { return (Frame_LocInter)fmeFrame.Paginas.getPage("LocInter"); }

   /**
    * Fills one row the way a user would, from location through date.
    */
   void row(int row,String rubrica,String qtd,String valor,String data)
   {
      CBTabela_LocalInter t=CBData.LocalInter;
      edit(t,"n_local",row,"L1");
      edit(t,"despesa_d",row,rubrica);
      edit(t,"qtd",row,qtd);
      edit(t,"valor_unit",row,valor);
      edit(t,"data",row,data);
   }

   @Test
   void totalsWithProRata()
   {
      CBTabela_LocalInter t=CBData.LocalInter;
      row(0,"Vedações","10","100","2015/03");
      operacao().jCheckBox_Iva2.doClick();
      type(operacao().jTextField_ProRata,"40");
      // Pro-rata makes the VAT rate column visible, which is why it can be edited next.
      assertTrue(t.handler.view(t.col("t_iva"))>0);
      // The unit follows the chosen expense, and Vedações gives "m".
      assertEquals("m",t.getColValue("unidade",0));
      edit(t,"t_iva",0,"23");
      assertEquals("1000.0",t.getColValue("s_iva",0));
      // 10×100 = 1000, and 23% VAT counted at (100−40)% adds 138, giving 1138.
      assertEquals("1138",t.getColValue("c_iva",0));
      assertEquals("1000.0",pag().jTextField_tot_s_iva.getText());
      assertEquals("1138.0",pag().jTextField_tot_c_iva.getText());

      operacao().jCheckBox_Iva1.doClick();
      // IVA dedutível hides the VAT rate column, and val_res stays hidden while the operation is
      // cinegetic.
      assertEquals(-1,t.handler.view(t.col("t_iva")));
      assertEquals(-1,t.handler.view(t.col("val_res")));
      operacao().jCheckBox_CinNao.doClick();
      // Answering Não to cinegetic shows val_res, and the row keeps its expense.
      assertTrue(t.handler.view(t.col("val_res"))>0);
      assertEquals("Vedações",t.getColValue("despesa_d",0));
      assertTrue(pag().jButton_Cinegetica_GEO.isEnabled());
      // the columns were built four times: one Insert is still one row
      TabelaTest.key(t,0,KeyEvent.VK_INSERT);
      assertEquals(15,t.dados.size());
      // a cleared quantity leaves no old total
      edit(t,"qtd",0,"");
      // The total is recomputed from the emptied quantity rather than kept.
      assertEquals("0.0",pag().jTextField_tot_s_iva.getText());
   }

   @Test
   void localOffersCinegeticLocationsOnce()
   {
      String[][] locais={{"L1","01"},{"L2","02"},{"L1","01"}};
      // L1 and L2 have tipologia 01 and 02, and L1 appears twice.
      for (int i=0;i<3;i++) { edit(CBData.LocalInv,"n_local",i,locais[i][0]); edit(CBData.LocalInv,"tipologia",i,locais[i][1]); }
      CBTabela_LocalInter t=CBData.LocalInter;
      int c=t.handler.view(t.col("n_local"));
      JComboBox<?> cbo=(JComboBox<?>)t.handler.j.getCellEditor(0,c).getTableCellEditorComponent(t.handler.j,"",false,0,c);
      // Only the tipologia-01 location is offered, and its duplicate row yields one entry.
      assertEquals(1,cbo.getItemCount());
      assertEquals("L1",cbo.getItemAt(0));
   }

   @Test
   void wholeUnitsRounded()
   {
      row(0,"Comedouros","2.6","10","");
      row(1,"Sementeiras e culturas para a fauna","2.6","10","");
      assertEquals("3",CBData.LocalInter.getColValue("qtd",0));
      // Comedouros are counted in whole units, so 2.6 becomes 3. Sementeiras keep the decimal.
      assertEquals("2.6",CBData.LocalInter.getColValue("qtd",1));
   }

   @Test
   void numberingAndInvestmentPerYear()
   {
      CBTabela_LocalInter t=CBData.LocalInter;
      type(operacao().jTextField_InitInv,"2015-01-01");
      type(operacao().jTextField_EndInv,"2016-12-31");
      row(0,"Comedouros","1","100","2015/03");
      row(2,"Bebedouros","2","100","2015/05");
      edit(CBData.OCE,"total_siva",0,"50");
      edit(CBData.OCE,"data",0,"2016/01");
      // The empty middle row gets no number, so the filled rows are 1 and 2. The other-expenses
      // table continues the count at 3.
      assertEquals("1,,2",String.join(",",t.getColValue("n_dossier",0),t.getColValue("n_dossier",1),t.getColValue("n_dossier",2)));
      assertEquals("3",CBData.OCE.getColValue("dossier",0));
      assertEquals("2015",CBData.financ.getColValue("ano",0));
      // Both rows fall in 2015: 1×100 + 2×100 = 300. The 50 dated 2016/01 goes to the next year
      // row.
      assertEquals("300",CBData.financ.getColValue("valor",0));
      assertEquals("50",CBData.financ.getColValue("valor",1));

      t.handler.j.setRowSelectionInterval(0,0);
      TabelaTest.key(t,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_DELETE);
      assertEquals("",t.getColValue("n_dossier",0));
      assertEquals("1",t.getColValue("n_dossier",1));
      assertEquals("2",CBData.OCE.getColValue("dossier",0));
      // After the delete, the former third row is the only numbered one, so the other-expenses row
      // becomes 2 and 2015 drops to 200.
      assertEquals("200",CBData.financ.getColValue("valor",0));
   }

   @Test
   void validarMessages()
   {
      // An untouched table reports an empty list.
      assertTrue(fmeFrame.validar().contains("Gestão Cinegética\n   Erro: Lista vazia"));
      type(operacao().jTextField_InitInv,"2015-01-01");
      type(operacao().jTextField_EndInv,"2016-12-31");
      edit(CBData.LocalInter,"despesa_d",0,"Estudos e planos de gestão cinegética");
      // The start is 2015-01-01 and the end 2016-12-31, so 2014/12 is early and 2017/01 (next row)
      // is late.
      row(1,"Vedações","1","1","2014/12");
      row(2,"Comedouros","1","1","2017/01");
      edit(CBData.LocalInter,"nrparcel",2,"123");
      String s=fmeFrame.validar();
      for (String m:new String[]{"Aviso: Linha 1: Indicar o tipo e unidade da despesa","Linha 1 incompleta: Local -","Linha 1 incompleta: Descrição -",
                                 "Linha 1 incompleta: Quantidade -","Linha 1 incompleta: Valor Unitário (€) -","Linha 1 incompleta: Data de Realização (aaaa/mm) -",
                                 "Linha 2 incompleta: N.º P3 PINV - preenchimento obrigatório","Linha 2: Data de realização anterior","Linha 3: Data de realização posterior",
                                 "Erro: Linha 3: Formato de N.º P3 PINV incorrecto"})
         assertTrue(s.contains(m),m);
      // Row 3 has every required cell, including the number, so only its date and number format
      // are reported.
      assertFalse(s.contains("Linha 3 incompleta"));
   }

   @Test
   void geoCopiesDeleted(@TempDir Path dir) throws Exception
   {
      CBTabela_LocalInter t=CBData.LocalInter;
      File a=Files.createFile(dir.resolve("a")).toFile(), b=Files.createFile(dir.resolve("b")).toFile();
      row(0,"Vedações","1","1","");
      row(1,"Vedações","1","1","");
      t.setColValue("geo_dir",0,a.getPath());
      t.setColValue("geo_dir",1,b.getPath());
      t.handler.j.setRowSelectionInterval(0,0);
      TabelaTest.key(t,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_DELETE);
      // Deleting a row removes only that row's geo file.
      assertFalse(a.exists());
      assertTrue(b.exists());
      edit(CBData.OCE,"descricao",0,"folhetos");
      fmeFrame.Paginas.show("LocInter");
      fmeFrame.limpar();
      assertFalse(b.exists());
      // limpar on this page also deletes the remaining file and empties the other-expenses table
      // shown with it.
      assertTrue(CBData.OCE.isEmpty());
   }
}
