// Stand-in for the emitter side of RxJava's FlowableEmitter as RxRoom's table observer uses it
// (R8 merged it under this name): accept(value) is onNext(value).
package reactive;

public interface Callback {
    void accept(Object value);
}
