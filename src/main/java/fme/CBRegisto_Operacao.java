/*
 * Binds the Operacao page's controls to four fields: two yes/no option pairs (cin and evolucao)
 * and the investment start and end dates, each empty or aaaa-mm-dd. A change of cin repaints the
 * cinegetic table.
 */
package fme;

class CBRegisto_Operacao extends CBRegisto
{
   @Override
    public String getPagina(){return "Operacao";}

   //------------
   CBRegisto_Operacao()
   {
      tag="Operacao";
      // Without an Operacao page, the register keeps no fields and started stays false.
      Frame_Operacao PAG=(Frame_Operacao)fmeFrame.Paginas.getPage("Operacao");  if (PAG==null) return;

      started=true;
      // The first box gives "1" and the second gives "0".
      CHCampo_Opt cin=new CHCampo_Opt("cin",new String[]{"1","0"},this);
      cin.addComponent(PAG.jCheckBox_CinSim,PAG.jCheckBox_CinNao);
      Campos.add(cin);
      Campos.add(new CHCampo_Text("initInv",PAG.jTextField_InitInv,CFLib.VLD_DATA,this));
      Campos.add(new CHCampo_Text("endInv",PAG.jTextField_EndInv,CFLib.VLD_DATA,this));
      CHCampo_Opt evolucao=new CHCampo_Opt("evolucao",new String[]{"1","0"},this);
      evolucao.addComponent(PAG.jCheckBox_EvolucaoSim,PAG.jCheckBox_EvolucaoNao);
      Campos.add(evolucao);
   }

   //-----------
   // Valor residual is shown in the cinegetic table while cin is "0".
   @Override
   void on_update(String tag)
   {
     if (tag.equals("cin")) CBData.LocalInter.updateUI();
   }

   boolean isEvolucao() { return getByName("evolucao").v.equals("1"); }
}
