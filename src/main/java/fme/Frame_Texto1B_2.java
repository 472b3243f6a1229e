/*
 * Text page for the justification of the investments, with its area at y=30.
 */
package fme;

class Frame_Texto1B_2 extends Frame_Texto
{
   Frame_Texto1B_2() { super("Fundamentação e adequação dos investimentos propostos aos instrumentos de planeamento e gestão existentes",30); }
}
