package fme;

import java.awt.Component;
import java.util.stream.IntStream;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

// The JTable model over a table's dados, showing its visible columns.
class CHTabHandler extends AbstractTableModel
{
   CBTabela t;
   JTable j;
   int width;
   // model column of each view column
   int[] vis;

   CHTabHandler(CBTabela t,JTable j)
   {
      this.t=t; this.j=j;
      vis=IntStream.range(0,t.cols.length).filter(i -> t.cols[i].visible).toArray();
      j.setModel(this);
      j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      j.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      j.getTableHeader().setReorderingAllowed(false);
      // the header's height follows the titles of the columns now shown
      j.getTableHeader().revalidate();
   }

   public int getRowCount() { return t.dados.size(); }
   public int getColumnCount() { return vis.length; }
   public String getColumnName(int c) { String s=t.cols[vis[c]].title; return s.startsWith("<html>") ? s : "<html>"+s; }
   public Class<?> getColumnClass(int c) { return t.cols[vis[c]].is_check ? Boolean.class : String.class; }
   public boolean isCellEditable(int r,int c) { return t.cols[vis[c]].editable; }

   public Object getValueAt(int r,int c)
   {
      String v=t.dados.elementAt(r)[vis[c]];
      return t.cols[vis[c]].is_check ? v.equals("1") : v;
   }

   // A value its column's validator refuses is not taken; a taken one goes to on_update.
   public void setValueAt(Object o,int r,int c)
   {
      CHTabColModel m=t.cols[vis[c]];
      String v=(o instanceof Boolean) ? ((Boolean)o ? "1" : "") : (o==null ? "" : o.toString().trim());
      if (m.validator!=null && !m.validator.valid(v)) return;
      t.dados.elementAt(r)[vis[c]]=v;
      t.on_update(m.col_name,r,v);
      fireTableRowsUpdated(0,getRowCount()-1);
   }

   int view(int col)
   {
      for (int c=0;c<vis.length;c++) if (vis[c]==col) return c;
      return -1;
   }

   //------------ column set-up; col is the index in cols, a hidden column is passed over
   TableColumn column(int col,double fraction)
   {
      if (view(col)<0) return null;
      TableColumn tc=j.getColumnModel().getColumn(view(col));
      tc.setPreferredWidth((int)(width*fraction));
      return tc;
   }

   TableColumn set_col_text(int col,double fraction,String align)
   {
      TableColumn tc=column(col,fraction);
      if (tc==null) return null;
      DefaultTableCellRenderer r=new DefaultTableCellRenderer();
      r.setHorizontalAlignment("R".equals(align) ? SwingConstants.RIGHT : "C".equals(align) ? SwingConstants.CENTER : SwingConstants.LEFT);
      tc.setCellRenderer(r);
      return tc;
   }

   void set_col_check(int col,double fraction) { column(col,fraction); }

   void set_col_comboS(int col,double fraction,String align,CTabela tab,int showCol,int popupWidth)
   {
      set_col_comboF(col,fraction,align,tab,showCol,popupWidth);
   }

   // The items come from the register's _populate_<col_name>(SteppedComboBox,row) when it has
   // one, else from column showCol of tab. The cell keeps the text shown.
   void set_col_comboF(int col,double fraction,String align,CTabela tab,int showCol,int popupWidth)
   {
      TableColumn tc=set_col_text(col,fraction,align);
      if (tc==null) return;
      SteppedComboBox cbo=new SteppedComboBox();
      cbo.popupWidth=popupWidth;
      tc.setCellEditor(new DefaultCellEditor(cbo) {
         public Component getTableCellEditorComponent(JTable table,Object value,boolean sel,int row,int column)
         {
            cbo.removeAllItems();
            try { t.getClass().getDeclaredMethod("_populate_"+t.cols[col].col_name,SteppedComboBox.class,int.class).invoke(t,cbo,row); }
            catch (NoSuchMethodException e) { for (String[] r:tab.data_table) cbo.addItem(r[showCol]); }
            catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
            cbo.setSelectedIndex(-1);
            return super.getTableCellEditorComponent(table,value,sel,row,column);
         }
      });
   }

   void stop_editing()
   {
      if (j.isEditing()) j.getCellEditor().stopCellEditing();
   }
}
