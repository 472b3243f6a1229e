package fme;

import java.util.Arrays;
import java.util.Vector;
import javax.swing.JTable;

class CBTabela extends CBRegisto
{
   CHTabColModel[] cols;
   // One String[] a row, one cell a column, never null.
   Vector<String[]> dados=new Vector<String[]>();
   // 0: no limit
   int maxRows=0;
   int minRows=0;
   CHTabHandler handler=null;

   //------------
   void init_dados(int n)
   {
      minRows=Math.max(minRows,n);
      while (dados.size()<n) dados.add(blank());
      if (handler!=null) handler.fireTableDataChanged();
   }

   String[] blank() { String[] r=new String[cols.length]; Arrays.fill(r,""); return r; }

   void init_handler(JTable j) { handler=new CHTabHandler(this,j); }

   int col(String col_name)
   {
      for (int i=0;i<cols.length;i++) if (cols[i].col_name.equals(col_name)) return i;
      return -1;
   }

   String getColValue(String col_name,int row) { return dados.elementAt(row)[col(col_name)]; }
   void setColValue(String col_name,int row,String v) { dados.elementAt(row)[col(col_name)]=v; }

   // A row is empty when every cell the user can edit is.
   boolean isRowEmpty(int row)
   {
      for (int i=0;i<cols.length;i++) if (cols[i].editable && !dados.elementAt(row)[i].isEmpty()) return false;
      return true;
   }

   boolean isEmpty()
   {
      for (int i=0;i<dados.size();i++) if (!isRowEmpty(i)) return false;
      return true;
   }

   // A TabError for each 'R' of the mask whose cell is empty; null for an empty row or none missing.
   TabError[] isIncompletAll(int row,String mask)
   {
      if (isRowEmpty(row)) return null;
      Vector<TabError> e=new Vector<TabError>();
      for (int i=0;i<mask.length();i++) if (mask.charAt(i)=='R' && dados.elementAt(row)[i].isEmpty()) e.add(new TabError(row,i,this));
      return e.isEmpty() ? null : e.toArray(new TabError[0]);
   }

   // The column indexes of prefix1 ... prefixN.
   int[] getVarIndex(int n,String prefix)
   {
      int[] r=new int[n];
      for (int i=0;i<n;i++) r[i]=col(prefix+(i+1));
      return r;
   }

   void numerar(int col) { numerar(col,1); }

   // Numbers the non-empty rows from n on, empties the others; gives the next number.
   int numerar(int col,int n)
   {
      for (int i=0;i<dados.size();i++) dados.elementAt(i)[col]=isRowEmpty(i) ? "" : Integer.toString(n++);
      return n;
   }

   //------------ row operations, on the selected row
   boolean on_add_row()
   {
      if (maxRows>0 && dados.size()>=maxRows) return false;
      dados.add(blank());
      return changed(dados.size()-1);
   }

   boolean on_del_row()
   {
      int r=handler.j.getSelectedRow();
      if (r<0 || r>=dados.size()) return false;
      dados.remove(r);
      return changed(Math.min(r,dados.size()-1));
   }

   boolean on_up_row()
   {
      int r=handler.j.getSelectedRow();
      if (r<1 || r>=dados.size()) return false;
      dados.add(r-1,dados.remove(r));
      return changed(r-1);
   }

   boolean on_copy_row()
   {
      int r=handler.j.getSelectedRow();
      if (r<0 || r>=dados.size() || (maxRows>0 && dados.size()>=maxRows)) return false;
      dados.add(r+1,dados.elementAt(r).clone());
      return changed(r+1);
   }

   private boolean changed(int select)
   {
      handler.fireTableDataChanged();
      if (select>=0) handler.j.setRowSelectionInterval(select,select);
      return true;
   }

   //------------
   // Empties the rows; true puts the init_dados blank rows back.
   void clear(boolean init)
   {
      dados.clear();
      init_dados(init ? minRows : 0);
   }

   void clear() { clear(true); }

   void on_update(String col_name,int row,String v) {}

   double getInvestimento(int row) { return 0; }
}
