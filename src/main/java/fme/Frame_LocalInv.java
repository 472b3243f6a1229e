/*
 * A panel placed by absolute bounds that shows a title label over a 500×300 scrolling table of
 * investment locations. The table is created with no model.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class Frame_LocalInv extends JPanel
{
   JTable jTable_LocalInv=new JTable();
   JScrollPane jScrollPane_LocalInv=new JScrollPane(jTable_LocalInv);

   Frame_LocalInv()
   {
      setLayout(null);
      add(new JLabel("Locais de Investimento")).setBounds(10,5,400,20);
      add(jScrollPane_LocalInv).setBounds(10,25,500,300);
   }
}
