package app.network2

// 错误结果类，继承自 Result 类，用于表示操作失败的结果
class ErrorResult<T>(code: Int, msg: String) : Result<T>()
