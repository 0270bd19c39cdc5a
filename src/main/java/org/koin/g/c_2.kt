package org.koin.g

object c_2 {

    private var b: org.koin.b.a_2? = null

    fun a(): org.koin.b.a_2 = b ?: throw IllegalStateException("StandAloneContext Koin instance is null")

    fun a(modules: List<(org.koin.b.b_2) -> org.koin.c.a.a_2>): org.koin.b.a_2 {
        return a(*modules.toTypedArray())
    }

    fun a(vararg modules: (org.koin.b.b_2) -> org.koin.c.a.a_2): org.koin.b.a_2 {
        return b(modules.toList())
    }

    private fun b(list: List<(org.koin.b.b_2) -> org.koin.c.a.a_2>): org.koin.b.a_2 {
        // Locked so concurrent callers create b at most once; later calls reuse it and just pass
        // their modules on.
        synchronized(this) {
            if (b == null) {
                b = org.koin.b.a_2.a()
            }
            b?.a(list)

            return a()
        }
    }
}
