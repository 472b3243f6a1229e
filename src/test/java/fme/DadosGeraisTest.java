/*
 * Checks the general-data page. It covers the default candidacy year and the messages for an
 * empty, out-of-range or accepted year and for the unticked data-use box. It also covers the
 * refusal of a year containing a letter, and limpar clearing only the shown page.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class DadosGeraisTest extends FormTest
{
   Frame_IdPromotor pag() { return (Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor"); }

   @Test
   void validarDadosGerais()
   {
      assertEquals("2014",pag().jTextField_AnoCand.getText());
      pag().jTextField_AnoCand.setText("");
      assertTrue(fmeFrame.validar().contains("Erro: Ano de Candidatura - preenchimento obrigatório"));
      pag().jTextField_AnoCand.setText("2031");
      String s=fmeFrame.validar();
      assertTrue(s.contains("Ano de Candidatura começa em 2014 e termina em 2020"));
      assertTrue(s.contains("Autorização de utilização de dados - preenchimento obrigatório"));

      pag().jTextField_AnoCand.setText("2016");
      pag().jCheckBox_Aut.doClick();
      // With 2016 and the box ticked, the group title disappears, because validar skips groups
      // that have no messages.
      assertFalse(fmeFrame.validar().contains("Dados Gerais"));

      // a year with a letter is not taken
      type(pag().jTextField_AnoCand,"20a7");
      // The refused text is restored in the field, and the register keeps 2016.
      assertEquals("2016",CBData.DadosGerais.getByName("ano_cand").v);
      assertEquals("2016",pag().jTextField_AnoCand.getText());
   }

   @Test
   void limparClearsShownPageOnly()
   {
      CBData.DescInd.getByName("txt_infcomp").setStringValue("texto");
      edit(CBData.LocalInv,"n_local",0,"L1");
      fmeFrame.limpar();
      // IdPromotor is the page shown at start, so only its fields are cleared while LocalInv and
      // DescInd keep their values.
      assertEquals("",pag().jTextField_AnoCand.getText());
      assertEquals("L1",CBData.LocalInv.getColValue("n_local",0));
      assertEquals("texto",CBData.DescInd.getByName("txt_infcomp").v);

      fmeFrame.Paginas.show("LocalInv");
      fmeFrame.limpar();
      assertTrue(CBData.LocalInv.isEmpty());
      // Clearing empties the row contents but keeps the table's 10 rows.
      assertEquals(10,CBData.LocalInv.dados.size());
   }
}
