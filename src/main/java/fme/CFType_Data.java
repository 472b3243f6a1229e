package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

class CFType_Data
{
   // "aaaa-mm-dd" to a Date; null for "" or a bad date.
   static Date parse_date(String s)
   {
      SimpleDateFormat f=new SimpleDateFormat("yyyy-MM-dd");
      f.setLenient(false);
      try { return f.parse(s); } catch (Exception e) { return null; }
   }
}
