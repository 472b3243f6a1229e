package fme;

import javax.swing.JTextField;
import org.junit.jupiter.api.BeforeEach;

// Builds the pages and registers as fmeFrame does, without the window.
abstract class FormTest
{
   @BeforeEach
   void init() { fmeFrame.Paginas=new CHPaginas(); CBData.init(); }

   // A cell typed by the user, through the table's model.
   static void edit(CBTabela t,String col_name,int row,String v) { t.handler.setValueAt(v,row,t.handler.view(t.col(col_name))); }

   // A value typed and confirmed with Enter.
   static void type(JTextField f,String v) { f.setText(v); f.postActionEvent(); }

   static Frame_Operacao operacao() { return (Frame_Operacao)fmeFrame.Paginas.getPage("Operacao"); }
}
