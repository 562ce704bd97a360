// Stand-in for MagicIndicator's ArgbEvaluatorHolder (net.lucode.hackware.magicindicator.buildins): blends two ARGB colours.
package net.lucode.hackware.magicindicator.buildins

object ArgbEvaluatorHolder {
    @JvmStatic
    fun eval(fraction: Float, startValue: Int, endValue: Int): Int {
        fun channel(shift: Int): Int {
            val start = startValue shr shift and 0xff
            val end = endValue shr shift and 0xff
            return (start + ((end - start) * fraction).toInt()) shl shift
        }
        return channel(24) or channel(16) or channel(8) or channel(0)
    }
}
