/*
 * The description-and-objectives text page, with a Sim/Não question on game refuges below it. The
 * tests show validar asking this question for a cinegetic operation until Não is ticked.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

class Frame_Texto1B_5 extends Frame_Texto
{
   JCheckBox jCheckBox_Consult_Sim=new JCheckBox("Sim"), jCheckBox_Consult_Nao=new JCheckBox("Não");
   JCheckBox jCheckBox_ConsultClear=new JCheckBox();

   Frame_Texto1B_5()
   {
      super("Descrição e Objectivos",30);
      // y=345 puts the question just below the area, which ends at 30+300.
      add(new JLabel("A operação incide em áreas que contenham refúgios de caça ou outras formas de protecção da fauna?")).setBounds(10,345,700,22);
      add(jCheckBox_Consult_Sim).setBounds(710,345,60,22);
      add(jCheckBox_Consult_Nao).setBounds(770,345,60,22);
   }

   JCheckBox getJCheckBox_Consult_Sim() { return jCheckBox_Consult_Sim; }
   JCheckBox getJCheckBox_Consult_Nao() { return jCheckBox_Consult_Nao; }
}
