package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class CBData
{
   static CBRegisto_Operacao Operacao;
   static CBRegisto_RegimeIva RegimeIva;
   static CBTabela_LocalInv LocalInv;
   static CBTabela_LocalInter LocalInter;
   static CBTabela_OCE OCE;
   static CBTabela_Variacoes_1 Variacoes_1;
   static CBTabela_MaoDeObra MaoDeObra;
   static CBRegisto_DescInd DescInd;
   static CBRegisto_DadosGerais DadosGerais;
   static CBTabela_Financ financ;
   // The registers that Validar and Limpar go through, in page order.
   static Vector<CBRegisto> Registos=new Vector<CBRegisto>();
   // The program's own folder for the copies of GEO files.
   static File geo=new File("geo");

   //------------
   // Each register is created after the ones its constructor reads.
   static void init()
   {
      Operacao=new CBRegisto_Operacao();
      RegimeIva=new CBRegisto_RegimeIva();
      LocalInv=new CBTabela_LocalInv();
      financ=new CBTabela_Financ();
      LocalInter=new CBTabela_LocalInter();
      OCE=new CBTabela_OCE();
      Variacoes_1=new CBTabela_Variacoes_1();
      MaoDeObra=new CBTabela_MaoDeObra("Variacoes_1","MaoDeObra");
      DescInd=new CBRegisto_DescInd();
      DadosGerais=new CBRegisto_DadosGerais();
      Registos=new Vector<CBRegisto>(Arrays.asList(DadosGerais,Operacao,RegimeIva,LocalInv,LocalInter,OCE,DescInd,Variacoes_1,MaoDeObra));
      DadosGerais.init();
   }

   // The year columns follow ano_cand: ten years from it.
   static void on_update_proj_ind()
   {
      String ano_cand=DadosGerais.getByName("ano_cand").v;
      if (ano_cand.isEmpty()) return;
      int ano=Integer.parseInt(ano_cand);
      MaoDeObra.on_update_limites(ano,ano+9);
      Variacoes_1.on_update_limites(ano,ano+9);
   }

   // Each investment row with a date "aaaa/mm" adds its investment to that year.
   static void calcInvestimentos()
   {
      financ.dados.clear();
      for (CBTabela t:new CBTabela[]{LocalInter,OCE})
         for (int i=0;i<t.dados.size();i++)
            if (t.getColValue("data",i).matches("\\d{4}/\\d{2}"))
               financ.calcInvestimentos(t.getInvestimento(i),_lib.to_double(t.getColValue("data",i).substring(0,4)));
      financ.dados.sort(Comparator.comparing(r -> r[0]));
      financ.handler.fireTableDataChanged();
   }

   // Numbers column col of the non-empty rows of LocalInter, then OCE going on.
   static void numerarMult(int col)
   {
      OCE.numerar(col,LocalInter.numerar(col,1));
      LocalInter.handler.fireTableRowsUpdated(0,LocalInter.dados.size()-1);
      OCE.handler.fireTableRowsUpdated(0,OCE.dados.size()-1);
   }

   //------------ GEO files
   // The chosen file is copied into the geo folder; the copy's path goes to geo_dir of the selected row.
   static void on_set_geo(CBTabela tabela)
   {
      int row=tabela.handler.j.getSelectedRow();
      if (row<0) return;
      JFileChooser fc=new JFileChooser();
      if (fc.showOpenDialog(tabela.handler.j)!=JFileChooser.APPROVE_OPTION) return;
      try
      {
         geo.mkdirs();
         File copia=File.createTempFile("geo_","_"+fc.getSelectedFile().getName(),geo);
         Files.copy(fc.getSelectedFile().toPath(),copia.toPath(),StandardCopyOption.REPLACE_EXISTING);
         tabela.setColValue("geo_dir",row,copia.getPath());
         tabela.on_update("geo_dir",row,copia.getPath());
      }
      catch (IOException e)
      {
         JOptionPane.showMessageDialog(null,"Não foi possível copiar o ficheiro: "+e.getMessage(),"Erro",JOptionPane.ERROR_MESSAGE);
      }
   }

   static void delete_geo(String path)
   {
      if (!path.isEmpty()) new File(path).delete();
   }

   static void clear_geo(CBTabela tabela)
   {
      for (int i=0;i<tabela.dados.size();i++) delete_geo(tabela.getColValue("geo_dir",i));
   }
}
