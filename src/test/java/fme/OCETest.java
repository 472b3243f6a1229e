/*
 * Checks the other-expenses table: its totals under pro-rata, the geo button by expense, dates
 * against the operation period, and which cells are required.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class OCETest extends FormTest
{
   Frame_LocInter pag() { return (Frame_LocInter)fmeFrame.Paginas.getPage("LocInter"); }

   @Test
   void totalWithProRata()
   {
      CBTabela_OCE t=CBData.OCE;
      operacao().jCheckBox_Iva2.doClick();
      type(operacao().jTextField_ProRata,"40");
      edit(t,"despesas_d",0,"Acções de divulgação");
      edit(t,"descricao",0,"folhetos");
      edit(t,"total_siva",0,"100");
      edit(t,"taxa_iva",0,"23");
      // 100 plus 23% VAT counted at (100−40)% gives 100 + 13.8 = 113.8.
      assertEquals(113.8,_lib.round(_lib.to_double(t.getColValue("total_civa",0))));
      assertEquals("100.0",pag().jTextField_OCE_tot_s_iva.getText());
      assertEquals("113.8",pag().jTextField_OCE_tot_c_iva.getText());
      // The with-VAT total field is shown under the pro-rata regime.
      assertTrue(pag().jTextField_OCE_tot_c_iva.isVisible());
   }

   @Test
   void rubric02EnablesGeo()
   {
      edit(CBData.OCE,"despesas_d",0,"Cartografia e georreferenciação");
      // Cartografia e georreferenciação enables the geo button, and another expense disables it
      // again.
      assertTrue(pag().getJButton_OCE_GEO().isEnabled());
      edit(CBData.OCE,"despesas_d",0,"Elaboração de estudos e projectos");
      assertFalse(pag().getJButton_OCE_GEO().isEnabled());
   }

   @Test
   void datesAndThreeMonthRule()
   {
      CBTabela_OCE t=CBData.OCE;
      edit(t,"despesas_d",0,"Elaboração de estudos e projectos");
      edit(t,"total_siva",0,"10");
      t.setColValue("data",0,"2019/11");
      // A dated row without an operation start gives a warning instead of a date error.
      assertTrue(fmeFrame.validar().contains("Aviso: Data de ínicio do investimento não definida"));

      type(operacao().jTextField_InitInv,"2020-02-10");
      type(operacao().jTextField_EndInv,"2021-12-31");
      edit(t,"despesas_d",1,"Acções de divulgação");
      edit(t,"total_siva",1,"10");
      t.setColValue("data",1,"2020/01");
      edit(t,"nrparcel",1,"812345678901");
      String s=fmeFrame.validar();
      // Studies dated 2019/11 pass with a start of 2020-02-10, while Acções de divulgação at
      // 2020/01 are reported.
      assertFalse(s.contains("Linha 1: Data"));
      assertTrue(s.contains("Erro: Linha 2: Data de realização anterior"));
      assertTrue(s.contains("Erro: Linha 2: Formato de N.º P3 PINV incorrecto"));

      t.setColValue("data",0,"2019/10");
      t.setColValue("data",1,"2022/01");
      s=fmeFrame.validar();
      // One month earlier, 2019/10, the studies row is reported too. 2022/01 is after the end of
      // 2021-12-31.
      assertTrue(s.contains("Linha 1: Data de realização anterior"));
      assertTrue(s.contains("Linha 2: Data de realização posterior"));
   }

   @Test
   void maskWithAndWithoutIva()
   {
      CBTabela_OCE t=CBData.OCE;
      edit(t,"despesas_d",0,"Cartografia e georreferenciação");
      edit(t,"total_siva",0,"10");
      t.setColValue("data",0,"2020/01");
      String s=fmeFrame.validar();
      assertTrue(s.contains("Linha 1 incompleta: Descrição - preenchimento obrigatório"));
      // The VAT rate is not required under the default regime.
      assertFalse(s.contains("Taxa IVA"));
      operacao().jCheckBox_Iva3.doClick();
      // IVA não dedutível makes the VAT rate required.
      assertTrue(fmeFrame.validar().contains("Linha 1 incompleta: Taxa IVA - preenchimento obrigatório"));
   }
}
