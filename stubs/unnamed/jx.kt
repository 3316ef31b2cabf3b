// Stand-in for the Firebase value that the provider role builds: the five values it is made of.
package unnamed

class jx(val executor: java.util.concurrent.Executor, val first: xu0, val lazy: q4, val second: ia1, val third: ia1)
