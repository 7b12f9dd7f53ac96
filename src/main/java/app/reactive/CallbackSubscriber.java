/*
 * Subscriber that routes a stream's signals to caller-given callbacks and stores the upstream
 * Subscription in itself as an AtomicReference. onSubscribe stores the subscription once and calls
 * the subscribe callback, and onNext passes values on. onError and onComplete first swap in the
 * CANCELLED marker so that at most one terminal callback runs. A throw from any callback is
 * reported, cancels upstream where it can, and is turned into onError.
 */
package app.reactive;

import errors.ErrorReporter;

import callbacks.ErrorConsumer;

import streams.Subscription;

import flowable.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;

import functions.Consumer;

import actions.EmptyActions;
import actions.EmptyActions.CompletionAction;

import handlers.ValueConsumer;

import operators.SubscribeConsumer;

import subscriptions.SubscriptionHelper;

import plugins.PluginHooks;

import exceptions.CompositeException;

public final class CallbackSubscriber<T> extends AtomicReference<Subscription> implements FlowableSubscriber<T>, Subscription, Disposable {
   public final ValueConsumer onNextConsumer;
   public final ErrorConsumer onErrorConsumer;
   public final CompletionAction onCompleteAction;
   public final Consumer<? super Subscription> onSubscribeConsumer;

   public CallbackSubscriber(ValueConsumer onNextConsumer, ErrorConsumer onErrorConsumer, SubscribeConsumer onSubscribeConsumer) {
      this.onNextConsumer = onNextConsumer;
      this.onErrorConsumer = onErrorConsumer;
      // No completion callback is accepted; onComplete always uses this empty action.
      this.onCompleteAction = EmptyActions.EMPTY_ACTION;
      this.onSubscribeConsumer = onSubscribeConsumer;
   }

   @Override
   public final void cancel() {
      SubscriptionHelper.cancel(this);
   }

   @Override
   public final void dispose() {
      SubscriptionHelper.cancel(this);
   }

   @Override
   public final void onComplete() {
      Object current = this.get();
      SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
      // Completion after an earlier error or completion is ignored.
      if(current != cancelled) {
         this.lazySet(cancelled);

         try {
            this.onCompleteAction.getClass();
         } catch (Throwable error) {
            ErrorReporter.report(error);
            PluginHooks.onError(error);
         }
      }

   }

   @Override
   public final void onError(Throwable error) {
      Object current = this.get();
      SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
      if(current != cancelled) {
         this.lazySet(cancelled);

         try {
            this.onErrorConsumer.accept(error);
         } catch (Throwable consumerError) {
            ErrorReporter.report(consumerError);
            // If the error consumer throws, both throwables are passed to PluginHooks together
            // rather than one being lost.
            PluginHooks.onError(new CompositeException(error, consumerError));
            return;
         }
      } else {
         // An error arriving after termination cannot reach the consumer, so it goes to
         // PluginHooks.
         PluginHooks.onError(error);
      }

   }

   @Override
   public final void onNext(T value) {
      if(this.get() != SubscriptionHelper.CANCELLED) {
         try {
            this.onNextConsumer.accept(value);
         } catch (Throwable error) {
            // Upstream is cancelled before onError, because onError overwrites the reference with
            // CANCELLED and the subscription could no longer be reached.
            ErrorReporter.report(error);
            ((Subscription)this.get()).cancel();
            this.onError(error);
         }
      }

   }

   @Override
   public final void onSubscribe(Subscription subscription) {
      // setOnce rejects a second subscription, so the subscribe consumer runs at most once.
      if(SubscriptionHelper.setOnce(this, subscription)) {
         try {
            this.onSubscribeConsumer.accept(this);
         } catch (Throwable error) {
            ErrorReporter.report(error);
            subscription.cancel();
            this.onError(error);
         }
      }

   }

   @Override
   public final void request(long count) {
      ((Subscription)this.get()).request(count);
   }
}
