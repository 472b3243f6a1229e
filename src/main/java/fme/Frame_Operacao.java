/*
 * Holds the operation settings as fields that other code reads. These are whether the operation is
 * cinegetic, its start and end dates, whether financing sources evolve, the VAT regime and a
 * pro-rata percentage. Each label sits at x=20 and its input at x=400.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class Frame_Operacao extends JPanel
{
   JCheckBox jCheckBox_CinSim=new JCheckBox("Sim"), jCheckBox_CinNao=new JCheckBox("Não");
   /**
    * Dates are typed as aaaa-mm-dd and confirmed with Enter. The tests then report row dates that
    * fall before the start or after the end.
    */
   JTextField jTextField_InitInv=new JTextField(), jTextField_EndInv=new JTextField();
   JCheckBox jCheckBox_EvolucaoSim=new JCheckBox("Sim"), jCheckBox_EvolucaoNao=new JCheckBox("Não");
   /**
    * With Pro-rata at 40, the VAT counted in a total is (100−40)%. So 1000 at 23% gives 1000 +
    * 230×0.6 = 1138. With IVA dedutível, the VAT rate column is hidden.
    */
   JCheckBox jCheckBox_Iva1=new JCheckBox("IVA dedutível"), jCheckBox_Iva2=new JCheckBox("Pro-rata"), jCheckBox_Iva3=new JCheckBox("IVA não dedutível");
   JTextField jTextField_ProRata=new JTextField();

   Frame_Operacao()
   {
      setLayout(null);
      add(new JLabel("Operação cinegética")).setBounds(20,20,380,22);
      add(jCheckBox_CinSim).setBounds(400,20,60,22);
      add(jCheckBox_CinNao).setBounds(460,20,60,22);
      add(new JLabel("Data de Início de Operação (aaaa-mm-dd)")).setBounds(20,60,380,22);
      add(jTextField_InitInv).setBounds(400,60,100,22);
      add(new JLabel("Data de Termo de Operação (aaaa-mm-dd)")).setBounds(20,90,380,22);
      add(jTextField_EndInv).setBounds(400,90,100,22);
      add(new JLabel("Há evolução das fontes de financiamento?")).setBounds(20,130,380,22);
      add(jCheckBox_EvolucaoSim).setBounds(400,130,60,22);
      add(jCheckBox_EvolucaoNao).setBounds(460,130,60,22);
      add(new JLabel("Regime de IVA")).setBounds(20,170,380,22);
      add(jCheckBox_Iva1).setBounds(400,170,150,22);
      add(jCheckBox_Iva2).setBounds(400,195,150,22);
      add(jCheckBox_Iva3).setBounds(400,220,150,22);
      add(new JLabel("Pro-rata (%)")).setBounds(20,255,380,22);
      add(jTextField_ProRata).setBounds(400,255,60,22);
   }
}
