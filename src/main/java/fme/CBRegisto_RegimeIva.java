/*
 * Holds the IVA regime, chosen from three exclusive boxes, and the pro-rata percentage (empty or a
 * whole number from 0 to 100) on the Operacao page. Choosing a regime decides whether the
 * investment tables show their IVA columns.
 */
package fme;

class CBRegisto_RegimeIva extends CBRegisto
{
   @Override
    public String getPagina(){return "Operacao";}

   //------------
   CBRegisto_RegimeIva()
   {
      tag="RegimeIva";
      Frame_Operacao PAG=(Frame_Operacao)fmeFrame.Paginas.getPage("Operacao");  if (PAG==null) return;

      started=true;
      // "1" IVA dedutível, "2" pro-rata, "3" IVA não dedutível
      CHCampo_Opt regime=new CHCampo_Opt("regime_iva",new String[]{"1","2","3"},this);
      regime.addComponent(PAG.jCheckBox_Iva1,PAG.jCheckBox_Iva2,PAG.jCheckBox_Iva3);
      Campos.add(regime);
      Campos.add(new CHCampo_Text("pro_rata",PAG.jTextField_ProRata,CFLib.VLD_PERC,this));
   }

   //-----------
   // Taxa IVA and Total c/IVA are shown for regimes "2" and "3".
   @Override
   void on_update(String tag)
   {
     if (!tag.equals("regime_iva")) return;
     String r=getByName("regime_iva").v;
     ((Frame_LocInter)fmeFrame.Paginas.getPage("LocInter")).showIVA=r.equals("2") || r.equals("3");
     CBData.LocalInter.updateUI();
     CBData.OCE.updateUI();
   }
}
