package app.network2

// 成功结果类，继承自 Result 类，用于表示操作成功后的结果
class SuccessResult<T>(val data: T) : Result<T>()
