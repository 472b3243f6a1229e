/*
 * Checks the free-text pages. A page's text is required only while that page is shown. A cinegetic
 * operation adds the refuges question, and long text gets a length message. Ticking evolution of
 * sources makes the financing justification required, and limpar works on text pages too.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class DescIndTest extends FormTest
{
   Frame_Texto1B_5 objectivos() { return (Frame_Texto1B_5)fmeFrame.Paginas.getPage("txt_proj_objectivos"); }

   @Test
   void requiredTextOfShownPageAndRefuges()
   {
      // Ticking Sim for a cinegetic operation is what makes validar ask about game refuges.
      operacao().jCheckBox_CinSim.doClick();
      fmeFrame.Paginas.show("txt_proj_objectivos");
      String s=fmeFrame.validar();
      assertTrue(s.contains("Descrição e Objectivos - preenchimento obrigatório"));
      assertTrue(s.contains("refúgios de caça"));
      // Text on pages not shown is not required. Here the complementary information stays silent,
      // and after switching pages the objectives text is no longer reported.
      assertFalse(s.contains("Informação complementar"));

      objectivos().getJCheckBox_Consult_Nao().doClick();
      assertFalse(fmeFrame.validar().contains("refúgios de caça"));

      fmeFrame.Paginas.show("txt_infcomp");
      s=fmeFrame.validar();
      assertTrue(s.contains("Informação complementar - preenchimento obrigatório"));
      assertFalse(s.contains("Descrição e Objectivos"));
   }

   @Test
   void textLimitAndFinancingJustification()
   {
      ((Frame_Texto)fmeFrame.Paginas.getPage("txt_infcomp")).jTextArea_Txt.setText("x".repeat(10001));
      // The length message comes for 10001 characters even though this page is not the one shown.
      assertTrue(fmeFrame.validar().contains("Texto demasiado extenso"));

      fmeFrame.Paginas.show("Financ");
      // While evolution is not ticked, the justification is not asked for even with its own page
      // shown.
      assertFalse(fmeFrame.validar().contains("Fundamentação das Fontes de Financiamento"));
      operacao().jCheckBox_EvolucaoSim.doClick();
      assertTrue(fmeFrame.validar().contains("Fundamentação das Fontes de Financiamento - preenchimento obrigatório"));
   }

   @Test
   void limparClearsTextOfShownPage()
   {
      Frame_Texto fundamentacao=(Frame_Texto)fmeFrame.Paginas.getPage("txt_proj_fundamentacao");
      objectivos().jTextArea_Txt.setText("objectivos");
      fundamentacao.jTextArea_Txt.setText("fundamentação");
      fmeFrame.Paginas.show("txt_proj_objectivos");
      fmeFrame.limpar();
      assertEquals("",objectivos().jTextArea_Txt.getText());
      // Only the shown page's area is cleared, and the other text page keeps its text.
      assertEquals("fundamentação",fundamentacao.jTextArea_Txt.getText());
   }
}
