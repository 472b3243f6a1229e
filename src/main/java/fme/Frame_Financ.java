/*
 * Places the per-year investment table and its label at the top of an inherited text page;
 * getJTextArea_Fundam1 gives access to the inherited text area.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

class Frame_Financ extends Frame_Texto
{
   JTable jTable_Financ=new JTable();

   Frame_Financ()
   {
      super("Fundamentação das Fontes de Financiamento",300);
      add(new JLabel("Investimento por ano (€)")).setBounds(10,5,400,20);
      add(new JScrollPane(jTable_Financ)).setBounds(10,25,400,240);
   }

   JTextArea getJTextArea_Fundam1() { return jTextArea_Txt; }
}
