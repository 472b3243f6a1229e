/*
 * Two stacked 900×80 tables, for labour costs in euros and for the number of workers. A getter
 * returns each table and each scroll pane.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class Frame_Variacoes_1 extends JPanel
{
   JTable jTable_Variacoes_1=new JTable(), jTable_MaoDeObra=new JTable();
   JScrollPane jScrollPane_Variacoes_1=new JScrollPane(jTable_Variacoes_1), jScrollPane_MaoDeObra=new JScrollPane(jTable_MaoDeObra);

   Frame_Variacoes_1()
   {
      setLayout(null);
      add(new JLabel("Custos com mão-de-obra (€)")).setBounds(10,5,400,20);
      add(jScrollPane_Variacoes_1).setBounds(10,25,900,80);
      // The first table ends at 25+80=105, so this label at 125 leaves a 20-pixel gap.
      add(new JLabel("Mão de obra utilizada (n.º de trabalhadores)")).setBounds(10,125,400,20);
      add(jScrollPane_MaoDeObra).setBounds(10,145,900,80);
   }

   JTable getJTable_Variacoes_1() { return jTable_Variacoes_1; }
   JScrollPane getJScrollPane_Variacoes_1() { return jScrollPane_Variacoes_1; }
   JTable getJTable_MaoDeObra() { return jTable_MaoDeObra; }
   JScrollPane getJScrollPane_MaoDeObra() { return jScrollPane_MaoDeObra; }
}
