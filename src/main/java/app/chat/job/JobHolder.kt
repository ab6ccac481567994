package app.chat.job

import kotlinx.coroutines.Job

/** One run of runLatest: the job it runs in and the value its block made. */
class JobHolder<T>(val job: Job, val value: T)
