package fme;

class TabError
{
   int row, col;
   CBTabela tabela;
   String txt="Linha %L incompleta: %T - %o";

   TabError(int row,int col,CBTabela tabela) { this.row=row; this.col=col; this.tabela=tabela; }
   TabError(int row,int col,CBTabela tabela,String txt) { this(row,col,tabela); this.txt=txt; }

   // %L the row number, %T the column title without markup, %o "preenchimento obrigatório".
   String msg(String s)
   {
      String title=tabela.cols[col].title.replace("<br>"," ").replaceAll("<[^>]*>","");
      return s.replace("%L",Integer.toString(row+1)).replace("%T",title).replace("%o","preenchimento obrigatório");
   }
}
