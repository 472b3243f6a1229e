package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Insert adds a row, Ctrl+Delete deletes the selected one, Ctrl+Up moves it up, Ctrl+D copies it.
class TableKeyListener extends KeyAdapter
{
   CBTabela tabela;

   TableKeyListener(CBTabela tabela) { this.tabela=tabela; }

   public void keyPressed(KeyEvent e)
   {
      int k=e.getKeyCode();
      if (k==KeyEvent.VK_INSERT) tabela.on_add_row();
      else if (e.isControlDown() && k==KeyEvent.VK_DELETE) tabela.on_del_row();
      else if (e.isControlDown() && k==KeyEvent.VK_UP) tabela.on_up_row();
      else if (e.isControlDown() && k==KeyEvent.VK_D) tabela.on_copy_row();
      else return;
      e.consume();
      // The investment rows are numbered on across both tables.
      CBData.numerarMult(0);
   }
}
