/*
 * Lays out the investment page with absolute bounds: the cinegetic table with its row of totals
 * and a GEO button, then the OCE table with the same kind of row further down. Each GEO button
 * calls on_set_geo of its own table through CBData. Both buttons start disabled, and
 * enable_Cinegetica and enable_OCE_GEO switch them from the table contents. showIVA is set from
 * the chosen IVA regime.
 */
package fme;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

class Frame_LocInter extends JPanel
{
   // Taxa IVA and Total c/IVA are shown (regime_iva "2" or "3")
   boolean showIVA=false;

   JTable jTable_cineget=new JTable(), jTable_OCE=new JTable();
   JScrollPane jScrollPane_cineget=new JScrollPane(jTable_cineget), jScrollPane_OCE=new JScrollPane(jTable_OCE);
   JTextField jTextField_tot_s_iva=new JTextField(), jTextField_tot_c_iva=new JTextField(), jTextField_tot_val_res=new JTextField();
   JTextField jTextField_OCE_tot_s_iva=new JTextField(), jTextField_OCE_tot_c_iva=new JTextField(), jTextField_OCE_tot_val_res=new JTextField();
   JLabel jLabel_tot_c_iva=new JLabel("Total c/ IVA (€)"), jLabel_tot_val_res=new JLabel("Valor residual (€)");
   JLabel jLabel_OCE_tot_c_iva=new JLabel("Total c/ IVA (€)");
   JButton jButton_Cinegetica_GEO=new JButton("GEO"), jButton_OCE_GEO=new JButton("GEO");

   Frame_LocInter()
   {
      setLayout(null);
      add(new JLabel("Gestão Cinegética")).setBounds(10,5,400,20);
      add(jScrollPane_cineget).setBounds(10,25,930,250);
      // totais places the same controls at a given y, so both rows line up: labels at x 10, 240
      // and 470, fields at 120, 350 and 600, and the button at 860.
      totais(280,jTextField_tot_s_iva,jLabel_tot_c_iva,jTextField_tot_c_iva,jLabel_tot_val_res,jTextField_tot_val_res,jButton_Cinegetica_GEO);
      add(new JLabel("Outras despesas elegíveis")).setBounds(10,315,400,20);
      add(jScrollPane_OCE).setBounds(10,335,930,220);
      // The OCE row's valor residual label is a new one that no field keeps, unlike
      // jLabel_tot_val_res in the cinegetic row.
      totais(560,jTextField_OCE_tot_s_iva,jLabel_OCE_tot_c_iva,jTextField_OCE_tot_c_iva,new JLabel("Valor residual (€)"),jTextField_OCE_tot_val_res,jButton_OCE_GEO);
      jButton_Cinegetica_GEO.addActionListener(e -> CBData.LocalInter.on_set_geo());
      jButton_OCE_GEO.addActionListener(e -> CBData.OCE.on_set_geo());
      // Both buttons stay disabled until an enable method finds qualifying rows.
      jButton_Cinegetica_GEO.setEnabled(false);
      jButton_OCE_GEO.setEnabled(false);
   }

   /**
    * y is the top of the row, and every control in it is 22 pixels high.
    */
   private void totais(int y,JTextField s_iva,JLabel l_c_iva,JTextField c_iva,JLabel l_val_res,JTextField val_res,JButton geo)
   {
      add(new JLabel("Total s/ IVA (€)")).setBounds(10,y,110,22);
      add(s_iva).setBounds(120,y,100,22);
      add(l_c_iva).setBounds(240,y,110,22);
      add(c_iva).setBounds(350,y,100,22);
      add(l_val_res).setBounds(470,y,130,22);
      add(val_res).setBounds(600,y,100,22);
      add(geo).setBounds(860,y,80,22);
      // The three total fields only display values; the user cannot edit them.
      s_iva.setEditable(false); c_iva.setEditable(false); val_res.setEditable(false);
   }

   // The GEO button of each table: cinegetic while it has a filled row, OCE while a row has rubric "02".
   void enable_Cinegetica() { jButton_Cinegetica_GEO.setEnabled(!CBData.LocalInter.isEmpty()); }

   void enable_OCE_GEO()
   {
      boolean geo=false;
      // Every row is checked without stopping at the first match; for example, rows with despesas
      // "01", "02" and "" give true.
      for (int i=0;i<CBData.OCE.dados.size();i++) geo|=CBData.OCE.getColValue("despesas",i).equals("02");
      jButton_OCE_GEO.setEnabled(geo);
   }

   /**
    * These getters return the components created with the page, never new ones.
    */
   JTable getJTable_cineget() { return jTable_cineget; }
   JScrollPane getJScrollPane_cineget() { return jScrollPane_cineget; }
   JTable getJTable_OCE() { return jTable_OCE; }
   JScrollPane getJScrollPane_OCE() { return jScrollPane_OCE; }
   JTextField getJTextField_tot_s_iva() { return jTextField_tot_s_iva; }
   JTextField getJTextField_tot_c_iva() { return jTextField_tot_c_iva; }
   JTextField getJTextField_tot_val_res() { return jTextField_tot_val_res; }
   JTextField getJTextField_OCE_tot_s_iva() { return jTextField_OCE_tot_s_iva; }
   JTextField getJTextField_OCE_tot_c_iva() { return jTextField_OCE_tot_c_iva; }
   JTextField getJTextField_OCE_tot_val_res() { return jTextField_OCE_tot_val_res; }
   JButton getJButton_OCE_GEO() { return jButton_OCE_GEO; }
}
