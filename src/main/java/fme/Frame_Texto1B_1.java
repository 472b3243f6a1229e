/*
 * Text page for complementary information, with its area at y=30.
 */
package fme;

class Frame_Texto1B_1 extends Frame_Texto
{
   Frame_Texto1B_1() { super("Informação complementar",30); }
}
