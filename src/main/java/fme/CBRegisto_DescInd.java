/*
 * Gathers a yes/no consultation option and four free-text areas from the objectives,
 * justification, complementary-information and financing pages into one registo. Clearing and
 * required-field checks act only on the page that fmeFrame.Paginas.getTag() names as current. The
 * 10000-character limit is checked on all four texts whatever page is shown. The constructor needs
 * all four pages to exist before it marks itself started.
 */
package fme;

class CBRegisto_DescInd extends CBRegisto
{

      Frame_Texto1B_5 P1=null;

       //------------
    CBRegisto_DescInd()
   {
      tag="DescInd";

      // Each lookup returns early on null, so started stays false and no field is added if any of
      // the four pages is absent.
      P1= (Frame_Texto1B_5)fmeFrame.Paginas.getPage("txt_proj_objectivos");  if (P1==null) return;
      Frame_Texto1B_2 P2= (Frame_Texto1B_2)fmeFrame.Paginas.getPage("txt_proj_fundamentacao");  if (P2==null) return;
      Frame_Texto1B_1 P3= (Frame_Texto1B_1)fmeFrame.Paginas.getPage("txt_infcomp");  if (P3==null) return;
      Frame_Financ P4= (Frame_Financ)fmeFrame.Paginas.getPage("Financ");  if (P4==null) return;

      started=true;

      //----------------
      // Options "1" and "0" go to the Sim and Nao boxes in that order.
      CHCampo_Opt p4=new CHCampo_Opt("p4",new String[]{"1","0"},this);
      p4.addComponent(P1.getJCheckBox_Consult_Sim()); p4.addComponent(P1.getJCheckBox_Consult_Nao());
      p4.dummy=P1.jCheckBox_ConsultClear;
      Campos.add(p4);
      //----------------------------------
       Campos.add(new CHCampo_TextArea("txt_proj_objectivos",P1.getJTextArea_Txt(),this));

       Campos.add(new CHCampo_TextArea("txt_proj_fundamentacao",P2.getJTextArea_Txt(),this));
       Campos.add(new CHCampo_TextArea("txt_infcomp",P3.getJTextArea_Txt(),this));
       // The financing justification is stored under the tag "fund", not under its page tag, so
       // clear and validar map page "Financ" to this field.
       Campos.add(new CHCampo_TextArea("fund",P4.getJTextArea_Fundam1(),this));
   }
   // --------
   
 @Override
   void clear()
   {

      // With no current page tag nothing is cleared. Otherwise only the text area of the page
      // being shown is emptied, and the p4 option is left untouched.
      if (fmeFrame.Paginas.getTag()!=null)
      {
        if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_objectivos")) getByName("txt_proj_objectivos").clear();
        if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_fundamentacao")) getByName("txt_proj_fundamentacao").clear();
        if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_infcomp")) getByName("txt_infcomp").clear();
        if (fmeFrame.Paginas.getTag().equalsIgnoreCase("Financ")) getByName("fund").clear();

      }



   }

  

   //----------------------------------
   CHValid_Grp validar(CHValid_Grp err_list)
   {
     if (err_list==null) err_list=new CHValid_Grp(this,"Caracterização da Operação");

    // Required-field checks apply only on the page being shown; for example, an empty objectives
    // text is reported only while txt_proj_objectivos is current.
    if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_objectivos"))
    {
     if (getByName("txt_proj_objectivos").isEmpty()) err_list.add_msg(new CHValid_Msg("txt_proj_objectivos","Descrição e Objectivos - %o"));

     // Asked on this page when cin is "1" or "0", whether or not the objectives text is filled in.
     if (CBData.Operacao.getByName("cin").v.equals("1") || CBData.Operacao.getByName("cin").v.equals("0")) if (getByName("p4").isEmpty())
        err_list.add_msg(new CHValid_Msg("op","A operação incide em áreas que contenham refúgios de caça ou outras formas... - %o"));

    }

    // Length limits are checked outside the page tests, so a text of 10001 characters is reported
    // whatever page is current. This needs v to be non-null.
    if (getByName("txt_proj_objectivos").v.length()>10000)   err_list.add_msg(new CHValid_Msg("txt_proj_objectivos","Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));
    


    if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_fundamentacao")) if (getByName("txt_proj_fundamentacao").isEmpty()) err_list.add_msg(new CHValid_Msg("txt_proj_fundamentacao","Fundamentação e adequação dos investimentos propostos aos instrumentos de planeamento e gestão existentes - %o"));
 if (getByName("txt_proj_fundamentacao").v.length()>10000)   err_list.add_msg(new CHValid_Msg("txt_proj_fundamentacao","Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));

    if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_infcomp")) if (getByName("txt_infcomp").isEmpty()) err_list.add_msg(new CHValid_Msg("txt_infcomp","Informação complementar - %o"));
 if (getByName("txt_infcomp").v.length()>10000)   err_list.add_msg(new CHValid_Msg("txt_infcomp","Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));
    
    // The nested ifs mean the financing justification is required only on the Financ page, only
    // when it is empty, and only when CBData.Operacao.isEvolucao() is true.
    if (fmeFrame.Paginas.getTag().equalsIgnoreCase("Financ")) if (getByName("fund").isEmpty()) if (CBData.Operacao.isEvolucao()) err_list.add_msg(new CHValid_Msg("fund","Fundamentação das Fontes de Financiamento - %o"));
   if (getByName("fund").v.length()>10000)   err_list.add_msg(new CHValid_Msg("fund","Texto demasiado extenso. Por favor, abrevie até 10000 caracteres."));

    return err_list;
   }
   
   
   /**
    * Checks the introduction page. It adds one message when any of p1, p2 or p3 is "1", and one
    * message for each of them that is empty. For example, p1="1", p2="" and p3="0" yield the
    * introduction message plus the p2 message.
    */
   CHValid_Grp validar2(CHValid_Grp err_list)
   {
     if (err_list==null) err_list=new CHValid_Grp(this,"Caracterização da Operação");

    if (fmeFrame.Paginas.getTag().equalsIgnoreCase("txt_proj_introducao"))
     {
         if ((getByName("p1").v.equalsIgnoreCase("1"))||
             (getByName("p2").v.equalsIgnoreCase("1"))||
             (getByName("p3").v.equalsIgnoreCase("1")))
         err_list.add_msg(new CHValid_Msg("txt_proj_introducao","Introdução de novos produtos - %o"));
         
         if ((getByName("p1").v.equalsIgnoreCase("")))
         err_list.add_msg(new CHValid_Msg("p1","O projecto prevê a introdução de novos produtos - %o"));
      
         if ((getByName("p2").v.equalsIgnoreCase("")))
         err_list.add_msg(new CHValid_Msg("p2","O projecto prevê a introdução de novos processos - %o"));
         
         if ((getByName("p3").v.equalsIgnoreCase("")))
         err_list.add_msg(new CHValid_Msg("p3","O projecto prevê a introdução de novas tecnologias - %o"));
     }
    

    // The group is returned unchanged when the current page is not txt_proj_introducao.
    return err_list;
   }
}
