/*
 * Binds the candidacy-year text field and the data-use authorization checkbox of the IdPromotor
 * page into named fields. It seeds the year with the first allowed year and validates both fields.
 * Because changing the year calls CBData.on_update_proj_ind, init runs that refresh once after
 * seeding the default.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto
{
   @Override
    public String getPagina(){return "IdPromotor";}

   Frame_IdPromotor PAG=null;

   //------------
   CBRegisto_DadosGerais()
   {
      tag="DadosGerais";

      // If the page is not registered, the constructor returns before started is set and before
      // any field is added to Campos.
      PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");  if (PAG==null) return;

      started=true;
     // ---------------
     Campos.add(new CHCampo_Text("ano_cand",PAG.getJTextField_AnoCand(),CFLib.VLD_ANO_CAND,this));

     // The option values are "1" and "0", so isEmpty on aut_dados means neither value is set.
     CHCampo_Opt aut=new CHCampo_Opt("aut_dados",this); aut.setOptions("1","0");
     aut.addComponent(PAG.getJCheckBox_Aut());
     aut.dummy=PAG.jCheckBox_AutClear;
     
     Campos.add(aut);
   }
   // --------------------
    void init()
   {
       getByName("ano_cand").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
        // Setting the value directly does not pass through on_update, so it is called by hand to
        // run the project-wide refresh for the seeded year.
        on_update("ano_cand");
   }
   
   //-----------
   @Override
   void on_update(String tag)
   {
     if (tag.equals("ano_cand")) CBData.on_update_proj_ind();
   }

   //----------------------------------
   CHValid_Grp validar(CHValid_Grp err_list)
   {
     if (err_list==null) err_list=new CHValid_Grp(this,"Dados Gerais");

     // extract() runs before any check reads a field's v value.
     extract();
     // ---------
     if (getByName("ano_cand").isEmpty())
     {
        err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Candidatura - %o"));
     }
     else
     {
       int ano_cand=Integer.parseInt(getByName("ano_cand").v);

       if (ano_cand<CFLib.VLD_ANO_CAND.ano_inicial || ano_cand>CFLib.VLD_ANO_CAND.ano_final)
       {
         // When both bounds are equal, the message names the single allowed year; otherwise it
         // names the first and last years of the range.
         String msg=CFLib.VLD_ANO_CAND.ano_inicial==CFLib.VLD_ANO_CAND.ano_final ? "só pode ser "+CFLib.VLD_ANO_CAND.ano_inicial
                                                                                : "começa em "+CFLib.VLD_ANO_CAND.ano_inicial+" e termina em "+CFLib.VLD_ANO_CAND.ano_final;

         err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Candidatura "+msg));
       }
     }

     // --------------------
     if (getByName("aut_dados").isEmpty()) err_list.add_msg(new CHValid_Msg("aut_dados","Autorização de utilização de dados - %o"));

     // A non-null err_list comes back with these messages appended, so one group can gather errors
     // from several checks.
     return err_list;
   }

}
