package app.network2

// 特定错误结果类，继承自 Result 类，用于表示操作失败时的消息错误
class MessageErrorResult<T>(code: Int, val message: String) : Result<T>()
