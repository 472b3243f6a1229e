package fme;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class fmeFrame extends JFrame
{
   static CHPaginas Paginas;

   fmeFrame()
   {
      super("fme");
      Paginas=new CHPaginas();
      CBData.init();

      // The page titles on the left: a click shows that page.
      JList<String> lista=new JList<String>(Paginas.titulos);
      lista.setSelectedIndex(0);
      lista.addListSelectionListener(e -> Paginas.show(Paginas.tags[lista.getSelectedIndex()]));

      JToolBar barra=new JToolBar();
      JButton validar=new JButton("Validar");
      validar.addActionListener(e -> JOptionPane.showMessageDialog(this,new JScrollPane(new JTextArea(validar(),20,70)),"Validar",JOptionPane.INFORMATION_MESSAGE));
      barra.add(validar);
      JButton limpar=new JButton("Limpar");
      limpar.addActionListener(e -> limpar());
      barra.add(limpar);

      add(barra,BorderLayout.NORTH);
      add(new JScrollPane(lista),BorderLayout.WEST);
      add(Paginas,BorderLayout.CENTER);
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      setSize(1250,720);
   }

   //------------
   // The messages of every register, under each group's title. The tool bar buttons take no
   // focus, so the fields first read what their components show.
   static String validar()
   {
      for (CBRegisto r:CBData.Registos) r.extract();
      StringBuilder s=new StringBuilder();
      for (CBRegisto r:CBData.Registos)
      {
         CHValid_Grp g=r.validar(null);
         if (g==null || g.msgs.isEmpty()) continue;
         s.append(g.title).append('\n');
         for (CHValid_Msg m:g.msgs) s.append("   ").append(m).append('\n');
      }
      return s.length()==0 ? "Não foram encontrados erros." : s.toString();
   }

   // Clears the registers of the page shown, and those of no single page.
   static void limpar()
   {
      for (CBRegisto r:CBData.Registos)
         if (r.getPagina()==null || r.getPagina().equals(Paginas.getTag())) r.clear();
   }

   public static void main(String[] args)
   {
      SwingUtilities.invokeLater(() -> new fmeFrame().setVisible(true));
   }
}
