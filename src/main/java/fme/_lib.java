package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;

class _lib
{
   // "" or text that is not a number gives 0.
   static double to_double(String s)
   {
      try { return Double.parseDouble(s); } catch (RuntimeException e) { return 0; }
   }

   // Whole numbers without ".0": 2019.0 gives "2019", 12.5 gives "12.5".
   static String to_string(double d)
   {
      return d==Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long)d) : Double.toString(d);
   }

   static double round(double x) { return round(x,2); }
   static double round(double x,int n) { return BigDecimal.valueOf(x).setScale(n,RoundingMode.HALF_UP).doubleValue(); }
}
