/*
 * Checks the shared table behaviour: labour rows tied to cost columns and to the candidacy year,
 * keyboard row operations on the selected row, and row limits. It also covers incomplete cells by
 * mask and edits the model refuses.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;

class TabelaTest extends FormTest
{
   // A key pressed on the table, to the listeners it has.
   static void key(CBTabela t,int modifiers,int code)
   {
      JTable j=t.handler.j;
      for (KeyListener l:j.getKeyListeners()) l.keyPressed(new KeyEvent(j,KeyEvent.KEY_PRESSED,0,modifiers,code,KeyEvent.CHAR_UNDEFINED));
   }

   @Test
   void maoDeObraFollowsCostsAndYear()
   {
      CBTabela_MaoDeObra m=CBData.MaoDeObra;
      // An untouched workers table reports an empty list.
      assertTrue(fmeFrame.validar().contains("Mão de Obra Utilizada\n   Erro: Lista vazia"));

      edit(CBData.Variacoes_1,"num_2",0,"1000");
      edit(CBData.Variacoes_1,"num_4",0,"500.5");
      edit(m,"num_1",0,"3");
      edit(m,"num_4",0,"0");
      String s=fmeFrame.validar();
      assertTrue(s.contains("Linha 1 incompleta: 2015 - preenchimento obrigatório"));
      // With the default year 2014, num_2 and num_4 are 2015 and 2017. A cost there requires a
      // worker count, and that count must be above zero.
      assertTrue(s.contains("Linha 1: 2017 - Este valor tem de ser superior a zero"));
      edit(m,"num_2",0,"2");
      edit(m,"num_4",0,"1");
      assertFalse(fmeFrame.validar().contains("Mão de Obra"));

      // the year columns follow ano_cand and keep what was typed
      type(((Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor")).jTextField_AnoCand,"2016");
      assertEquals("<html>2016",m.handler.getColumnName(1));
      // Year 2016 shifts the titles, so column 1 reads 2016 and column 10 reads 2016+9 = 2025.
      assertEquals("<html>2025",CBData.Variacoes_1.handler.getColumnName(10));
      assertEquals("1000",CBData.Variacoes_1.getMaoObra("num_2"));

      key(m,0,KeyEvent.VK_INSERT);
      // Insert adds no row to the workers table, which stays at one row.
      assertEquals(1,m.dados.size());
   }

   @Test
   void rowOperationsOnSelectedRow()
   {
      CBTabela_LocalInv t=CBData.LocalInv;
      t.maxRows=11;
      key(t,0,KeyEvent.VK_INSERT);
      assertFalse(t.on_add_row());
      // The maximum of 11 is reached after one Insert, so a further add is refused.
      assertEquals(11,t.dados.size());
      t.handler.j.clearSelection();
      // With no row selected, a delete is refused.
      assertFalse(t.on_del_row());

      edit(t,"n_local",0,"A");
      edit(t,"n_local",1,"B");
      t.handler.j.setRowSelectionInterval(1,1);
      key(t,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_UP);
      assertEquals("B",t.getColValue("n_local",0));
      // Ctrl+Up swaps B above A, and the selection follows it to row 0.
      assertEquals(0,t.handler.j.getSelectedRow());
      key(t,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_DELETE);
      assertEquals("A",t.getColValue("n_local",0));
      assertEquals(10,t.dados.size());
      key(t,KeyEvent.CTRL_DOWN_MASK,KeyEvent.VK_D);
      assertEquals("A",t.getColValue("n_local",1));
      assertEquals(11,t.dados.size());
      // Ctrl+D places the copy below its row and reaches 11 rows, so a further copy is refused.
      assertFalse(t.on_copy_row());
   }

   @Test
   void incompleteCellsByMask()
   {
      CBTabela_LocalInv t=CBData.LocalInv;
      assertNull(t.isIncompletAll(0,"RR"));
      edit(t,"tipologia",0,"01");
      TabError[] e=t.isIncompletAll(0,"RR");
      assertEquals(1,e.length);
      // An empty row gives null. After tipologia is filled, "RR" reports the missing Local, with
      // the row shown counting from 1.
      assertEquals("Linha 1 incompleta: Local - preenchimento obrigatório",e[0].msg(e[0].txt));
      // With "-" first, Local is no longer checked, so no error remains.
      assertNull(t.isIncompletAll(0,"-R"));
   }

   @Test
   void refusedEditIsNotTaken()
   {
      edit(CBData.MaoDeObra,"num_1",0,"a");
      edit(CBData.MaoDeObra,"num_2",0,"-1");
      edit(CBData.Variacoes_1,"num_1",0,"12,5");
      assertTrue(CBData.MaoDeObra.isEmpty());
      // A letter, a negative number and a comma decimal are all refused, and the tables stay
      // empty.
      assertTrue(CBData.Variacoes_1.isEmpty());
   }
}
