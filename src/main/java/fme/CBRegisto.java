/*
 * Keeps a register's fields in a list under a tag. Subclasses fill the list in their constructors
 * and override getPagina, on_update and validar, which do nothing here; started stays false unless
 * a subclass sets it.
 */
package fme;

import java.util.Vector;

class CBRegisto
{
   String tag;
   boolean started=false;
   Vector<CHCampo> Campos=new Vector<CHCampo>();

   //------------
   public String getPagina(){return null;}

   CHCampo getByName(String name)
   {
      for (CHCampo c:Campos) if (c.tag.equals(name)) return c;
      return null;
   }

   void on_update(String tag) {}

   // Every field reads what its component shows.
   void extract() { for (CHCampo c:Campos) c.extract(); }

   void clear() { for (CHCampo c:Campos) c.clear(); }

   CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }
}
