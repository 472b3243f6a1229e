/*
 * Nine page panels sit in a card layout, each added under the tag at its own index. tags, titulos
 * and the panel array must stay in the same order, because getPage relies on getComponent(i)
 * matching tags[i].
 */
package fme;

import java.awt.CardLayout;
import java.util.Arrays;
import javax.swing.JPanel;

// The pages, one shown at a time, each under its tag.
class CHPaginas extends JPanel
{
   final String[] tags={"IdPromotor","Operacao","LocalInv","LocInter","txt_proj_objectivos","txt_proj_fundamentacao","txt_infcomp","Variacoes_1","Financ"};
   final String[] titulos={"Dados Gerais","Operação","Locais de Investimento","Gestão Cinegética e OCE","Descrição e Objectivos","Fundamentação","Informação Complementar","Mão de Obra","Financiamento"};
   private String tag;

   CHPaginas()
   {
      super(new CardLayout());
      JPanel[] p={new Frame_IdPromotor(),new Frame_Operacao(),new Frame_LocalInv(),new Frame_LocInter(),new Frame_Texto1B_5(),
                  new Frame_Texto1B_2(),new Frame_Texto1B_1(),new Frame_Variacoes_1(),new Frame_Financ()};
      for (int i=0;i<p.length;i++) add(p[i],tags[i]);
      tag=tags[0];
   }

   JPanel getPage(String tag)
   {
      int i=Arrays.asList(tags).indexOf(tag);
      // An unknown tag gives null, and a register constructor that gets null stays unstarted.
      return i<0 ? null : (JPanel)getComponent(i);
   }

   String getTag() { return tag; }

   void show(String tag)
   {
      ((CardLayout)getLayout()).show(this,tag);
      // tag records the shown page and starts as the first one.
      this.tag=tag;
   }
}
