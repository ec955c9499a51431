/*
 * Declares the data-access contract for PedidoProduto records: a single lookup by Pedido, two list
 * lookups keyed by a document number, and a set of report queries. Each report query takes a
 * FiltroRelatorioFinanceiro and returns either one aggregated RelatorioFinanceiro or a list of
 * them. Only the first three methods declare HibernateException; the report methods declare no
 * exceptions.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.FiltroRelatorioFinanceiro;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.PedidoProduto;
import br.com.brarania.faturamento.vo.RelatorioFinanceiro;

import java.util.List;

import org.hibernate.HibernateException;

public interface PedidoProdutoDAO extends AbstractDAO {
    PedidoProduto buscarPorPedido(Pedido pedido) throws HibernateException;

    /**
     * Takes the document number as a primitive long, while buscarSemUsuarioContador takes it as a
     * String, so callers must convert between the two forms themselves.
     */
    List<PedidoProduto> buscarContabilista(String codigoProduto, long cnpjCpf) throws HibernateException;

    List<PedidoProduto> buscarSemUsuarioContador(String cnpjCpf) throws HibernateException;

    List<RelatorioFinanceiro> consolidarPorParceiros(FiltroRelatorioFinanceiro filtro);

    List<RelatorioFinanceiro> consolidarPorPostos(FiltroRelatorioFinanceiro filtro);

    RelatorioFinanceiro consolidarPorParceiro(FiltroRelatorioFinanceiro filtro);

    List<RelatorioFinanceiro> consultarPorParceiro(FiltroRelatorioFinanceiro filtro);

    RelatorioFinanceiro consolidarPorPosto(FiltroRelatorioFinanceiro filtro);

    List<RelatorioFinanceiro> consultarPorPosto(FiltroRelatorioFinanceiro filtro);

    RelatorioFinanceiro consolidarFBC(FiltroRelatorioFinanceiro filtro);

    List<RelatorioFinanceiro> buscarFBC(FiltroRelatorioFinanceiro filtro);

    RelatorioFinanceiro consolidar(FiltroRelatorioFinanceiro filtro);

    List<RelatorioFinanceiro> consolidarPorMes(FiltroRelatorioFinanceiro filtro);

    List<RelatorioFinanceiro> consolidarParceiroPorMes(FiltroRelatorioFinanceiro filtro);

    List<RelatorioFinanceiro> consolidarPostoPorMes(FiltroRelatorioFinanceiro filtro);
}
