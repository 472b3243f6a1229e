/*
 * A validation message for a field or a table cell; for a field, row and col stay -1.
 */
package fme;

class CHValid_Msg
{
   String tag, text;
   // 'E' error, 'W' warning
   char tipo;
   int row=-1, col=-1;

   CHValid_Msg(String tag,char tipo,String text)
   {
      this.tag=tag; this.tipo=tipo;
      // %o in the text expands to the standard mandatory-field phrase.
      this.text=text.replace("%o","preenchimento obrigatório");
   }
   CHValid_Msg(String tag,String text) { this(tag,'E',text); }
   CHValid_Msg(String tag,String text,int row,int col) { this(tag,'E',text); this.row=row; this.col=col; }
   CHValid_Msg(TabError e) { this(e.tabela.tag,e.msg(e.txt),e.row,e.col); }

   public String toString() { return (tipo=='W' ? "Aviso: " : "Erro: ")+text; }
}
