/*
 * Sets up the locations table with two editable columns, a key listener, and widths split evenly
 * within the scroll pane.
 */
package fme;

class CBTabela_LocalInv extends CBTabela
{
	public String getPagina() { return "LocalInv"; }

	CBTabela_LocalInv()
	{
		tag="LocalInv";
		Frame_LocalInv PAG=(Frame_LocalInv)fmeFrame.Paginas.getPage("LocalInv");
		if (PAG==null) return;
		started=true;
		// tipologia "01": a cinegetic location, offered in the Local column of the cinegetic table
		cols=new CHTabColModel[2];
		cols[0]=new CHTabColModel("n_local","Local",true,true,true,null);
		cols[1]=new CHTabColModel("tipologia","Tipologia (01 - cinegética)",true,true,true,null);
		// init_dados also raises minRows to ten, so clear() brings back ten blank rows.
		init_dados(10);
		init_handler(PAG.jTable_LocalInv);
		PAG.jTable_LocalInv.addKeyListener(new TableKeyListener(this));
		handler.width=PAG.jScrollPane_LocalInv.getWidth()-4;
		handler.set_col_text(0,0.5,"L");
		handler.set_col_text(1,0.5,"C");
	}
}
