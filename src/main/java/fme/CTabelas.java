/*
 * Defines constant reference tables as rows of text, with the code in column 0. With the defaults
 * dCol 1 and cCol 0, a combo box shows column 1. despesas has a third column, a unit code found in
 * unidades: lookup(0,"07",2) gives "03", and unidades.lookup(0,"03",1) then gives "m".
 */
package fme;

/**
 * Each table is one shared static instance, so rows added to N_Local, which starts empty, reach
 * every user of it. Iva maps codes "1", "2" and "3" to the rates 6, 13 and 23, and lookup on an
 * unknown code returns "".
 */
class CTabelas
{
   // Filled per row from the investment locations (see CBTabela_LocalInter._populate_n_local).
   static final CTabela N_Local=new CTabela();

   // Gestão cinegética: code, rubric, unit code
   static final CTabela despesas=new CTabela(
      new String[]{"01","Sementeiras e culturas para a fauna","01"},
      new String[]{"02","Comedouros","02"},
      new String[]{"03","Bebedouros","02"},
      new String[]{"04","Estudos e planos de gestão cinegética","07"},
      new String[]{"05","Abrigos e maroiços","05"},
      new String[]{"06","Charcas e pontos de água","05"},
      new String[]{"07","Vedações","03"},
      new String[]{"08","Limpeza e controlo de matos","01"},
      new String[]{"09","Caminhos e aceiros","06"},
      new String[]{"10","Melhoramento de pastagens","01"},
      new String[]{"11","Equipamento de vigilância","02"},
      new String[]{"12","Plantação de árvores e arbustos para a fauna","01"},
      new String[]{"13","Sinalização","02"},
      new String[]{"14","Recuperação de habitats","01"},
      new String[]{"15","Controlo de espécies invasoras","01"},
      new String[]{"16","Outras intervenções no terreno","07"});

   // code, unit; 02 and 05 are counted in whole units
   static final CTabela unidades=new CTabela(
      new String[]{"01","ha"},
      new String[]{"02","Unidade"},
      new String[]{"03","m"},
      new String[]{"04","m2"},
      new String[]{"05","N.º"},
      new String[]{"06","km"},
      new String[]{"07","Outra"});

   // Outras despesas elegíveis: code, rubric
   static final CTabela Despesas=new CTabela(
      new String[]{"01","Elaboração de estudos e projectos"},
      new String[]{"02","Cartografia e georreferenciação"},
      new String[]{"03","Acções de divulgação"},
      new String[]{"04","Outras despesas"});

   // code, rate
   static final CTabela Iva=new CTabela(
      new String[]{"1","6"},
      new String[]{"2","13"},
      new String[]{"3","23"});
}
