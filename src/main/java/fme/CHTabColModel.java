/*
 * Describes a table column's name, header and flags: editable decides cell editing and isRowEmpty,
 * and visible decides whether the handler shows the column.
 */
package fme;

class CHTabColModel
{
   String col_name, title;
   boolean in_use, editable, visible;
   boolean is_check=false;
   CFLib.Validador validator;

   CHTabColModel(String col_name,String title,boolean in_use,boolean editable,boolean visible,CFLib.Validador validator)
   {
      this.col_name=col_name; this.title=title; this.in_use=in_use;
      this.editable=editable; this.visible=visible; this.validator=validator;
   }
}
