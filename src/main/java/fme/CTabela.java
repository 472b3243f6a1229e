package fme;

import java.util.Arrays;
import java.util.Vector;
import javax.swing.JComboBox;

// A reference table: rows of codes and texts.
class CTabela
{
   Vector<String[]> data_table=new Vector<String[]>();
   // shown column, code column
   int dCol=1, cCol=0;

   CTabela(String[]... rows) { data_table.addAll(Arrays.asList(rows)); }

   // The toCol of the first row whose fromCol is value; "" when none.
   String lookup(int fromCol,String value,int toCol)
   {
      for (String[] r:data_table) if (r[fromCol].equals(value)) return r[toCol];
      return "";
   }

   void _populateComboBox(JComboBox<String> combo,String selected)
   {
      for (String[] r:data_table) combo.addItem(r[dCol]);
      combo.setSelectedItem(selected);
   }
}
