package app.network2

// 定义一个通用的 Result 类，用于表示操作的结果
sealed class Result<T>
