package app.sequence

class GeneratorSequence<T : Any>(
    val initial: () -> T?,
    val step: (T) -> T?
) : Sequence<T> {

    /**
     * Each iterator() call starts over from initial(), so the sequence can be iterated more than
     * once.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {

        private var nextValue: T? = null
        private var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
        private fun calcNext() {
            // initial() runs once per iterator, and a null from initial() or step() ends iteration
            // for good.
            nextValue = if (nextState == -2) initial() else step(nextValue!!)
            nextState = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextValue as T
            // Do not clean to null, step() may still need to see it in the case when hasNext() is not invoked between step and next
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
