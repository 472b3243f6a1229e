/*
 * Declares shared regex validators, one instance each, that fields and table columns hold.
 */
package fme;

class CFLib
{
   // A value passes when it is empty or matches the pattern.
   static class Validador
   {
      String regex;
      Validador(String regex) { this.regex=regex; }
      boolean valid(String v) { return v.isEmpty() || v.matches(regex); }
   }

   static class ValidadorAno extends Validador
   {
      /**
       * ano_inicial and ano_final are only stored here; valid still checks only for four digits.
       */
      int ano_inicial, ano_final;
      ValidadorAno(int ano_inicial,int ano_final) { super("\\d{4}"); this.ano_inicial=ano_inicial; this.ano_final=ano_final; }
   }

   static final ValidadorAno VLD_ANO_CAND=new ValidadorAno(2014,2020);
   static final Validador VLD_NUM_0=new Validador("\\d+");
   static final Validador VLD_INT=new Validador("-?\\d+");
   static final Validador VLD_VALOR_0=new Validador("\\d+(\\.\\d+)?");
   static final Validador VLD_VALOR=new Validador("-?\\d+(\\.\\d+)?");
   /**
    * Whole numbers from 0 to 100: one or two digits, or exactly 100.
    */
   static final Validador VLD_PERC=new Validador("\\d{1,2}|100");
   /**
    * aaaa/mm with month 01–12; VLD_DATA below allows days 01–31 in any month.
    */
   static final Validador VLD_ANO_MES=new Validador("\\d{4}/(0[1-9]|1[0-2])");
   static final Validador VLD_DATA=new Validador("\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])");
}
