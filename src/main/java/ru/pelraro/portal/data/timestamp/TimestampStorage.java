/*
 * Holds a single long in memory behind the instance's monitor. saveCount returns a Completable
 * that stores the value and completes when subscribed. observeCount returns a Single that emits
 * the value current at subscription time.
 */
package ru.pelraro.portal.data.timestamp;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.repository.CounterRepository;

public final class TimestampStorage implements CounterRepository {
    /**
     * Long.MIN_VALUE is what observeCount emits until the first save.
     */
    private long timestamp = Long.MIN_VALUE;

    @Override
    public Completable saveCount(long count) {
        Completable completable = Completable.create(completableEmitter -> {
            Intrinsics.checkParameterIsNotNull(completableEmitter, "completableEmitter");
            synchronized (TimestampStorage.this) {
                TimestampStorage.this.timestamp = count;
                Unit unit = Unit.INSTANCE;
            }
            completableEmitter.onComplete();
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { com…er.onComplete()\n        }");
        return completable;
    }

    @Override
    public Single<Long> observeCount() {
        Single<Long> single = Single.create(singleEmitter -> {
            Intrinsics.checkParameterIsNotNull(singleEmitter, "singleEmitter");
            // Here this is the TimestampStorage, so reads lock the same monitor as saveCount and
            // never see half of a 64-bit write.
            synchronized (this) {
                singleEmitter.onSuccess(this.timestamp);
                Unit unit = Unit.INSTANCE;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { singleEm…)\n            }\n        }");
        return single;
    }
}
