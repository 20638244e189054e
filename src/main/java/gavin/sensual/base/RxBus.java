/*
 * Process-wide event bus: post pushes any object into one PublishSubject, and observeType passes
 * on only events of the requested class. Subscribers only see events posted after they subscribe.
 */
package gavin.sensual.base;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * RxBus For Communication
 */

public class RxBus {

    /**
     * Serialized so that post may be called from several threads.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    /**
     * The holder class creates the instance lazily and thread-safely on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.instance;
    }

    public <T> Observable<T> observeType(Class<T> type) {
        return subject.ofType(type);
    }

    public void post(Object event) {
        subject.onNext(event);
    }

}
