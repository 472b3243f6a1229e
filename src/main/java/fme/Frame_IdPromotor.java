/*
 * Lays out the general-data page with absolute positions: the candidacy-year field and the
 * authorisation box. jCheckBox_AutClear is created but not placed on the page here.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class Frame_IdPromotor extends JPanel
{
   JTextField jTextField_AnoCand=new JTextField();
   JCheckBox jCheckBox_Aut=new JCheckBox("Autorizo a utilização dos dados da candidatura para fins de gestão e avaliação");
   JCheckBox jCheckBox_AutClear=new JCheckBox();

   Frame_IdPromotor()
   {
      setLayout(null);
      add(new JLabel("Ano de Candidatura")).setBounds(20,20,160,22);
      add(jTextField_AnoCand).setBounds(180,20,60,22);
      add(jCheckBox_Aut).setBounds(20,60,700,22);
   }

   JTextField getJTextField_AnoCand() { return jTextField_AnoCand; }
   JCheckBox getJCheckBox_Aut() { return jCheckBox_Aut; }
}
