/*
 * Base of the text pages: a label 25 pixels above y, then a 900×300 scrolling area that wraps
 * whole words.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// A page with a titled text area at height y.
class Frame_Texto extends JPanel
{
   JTextArea jTextArea_Txt=new JTextArea();

   Frame_Texto(String titulo,int y)
   {
      setLayout(null);
      jTextArea_Txt.setLineWrap(true);
      jTextArea_Txt.setWrapStyleWord(true);
      // y must be at least 25, or the label starts above the panel.
      add(new JLabel(titulo)).setBounds(10,y-25,900,20);
      add(new JScrollPane(jTextArea_Txt)).setBounds(10,y,900,300);
   }

   JTextArea getJTextArea_Txt() { return jTextArea_Txt; }
}
